/*
 * Wraps a view as a navigation menu presenter view holder and adds nothing to its base class.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.internal.NavigationMenuPresenter;

public final class SimpleViewHolder extends NavigationMenuPresenter.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
