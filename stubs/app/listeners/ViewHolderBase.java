// Stand-in for NavigationMenuPresenter.ViewHolder (Material Components, a RecyclerView holder): declaration only.
package app.listeners;

import android.view.View;

public abstract class ViewHolderBase {
    public ViewHolderBase(View itemView) {
    }
}
