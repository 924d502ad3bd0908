package app.listeners;

import android.view.View;

/**
 * Adds no behavior of its own; it only wraps a row view for the base holder.
 */
public final class SimpleViewHolder extends ViewHolderBase {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
