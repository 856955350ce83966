/*
 * Handles a tap on a text tab of the menu adapter: the item callback fires only when the tapped
 * position differs from the selected one, then the selection moves to the tapped row, updating
 * both items' flags and refreshing both rows.
 */
package adapters;

import android.view.View;

public final class SubTabClickListener implements android.view.View.OnClickListener {
    public final MenuAdapter.MenuTextViewHolder holder;
    public final MenuItem menuItem;
    public final MenuAdapter parent;

    public SubTabClickListener(MenuAdapter owner, MenuAdapter.MenuTextViewHolder holder, MenuItem menuItem) {
        parent      =   owner;
        this.holder     =   holder;
        this.menuItem      =   menuItem;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = parent;
        MenuAdapter.MenuTextViewHolder menuTextViewHolder = holder;
        MenuItem menuItem = this.menuItem;
        // Tapping the already-selected tab skips the callback but still runs the steps below,
        // which clear and then set the same item and refresh its row twice.
        if (menuAdapter.selectedPosition != menuTextViewHolder.getAdapterPosition()) {
            menuAdapter.onItemClick.invoke(menuItem);
        }
        // The old item is unflagged and passed to notifyItemChanged before selectedPosition
        // changes. Reordering these steps would skip notifyItemChanged for the old position.
        parent.menuItems.get(parent.selectedPosition).selected = false;
        parent.notifyItemChanged(parent.selectedPosition);
        menuAdapter = parent;
        menuAdapter.selectedPosition = holder.getAdapterPosition();
        parent.menuItems.get(parent.selectedPosition).selected = true;
        parent.notifyItemChanged(parent.selectedPosition);
    }
}
