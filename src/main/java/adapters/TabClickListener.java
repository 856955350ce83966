/*
 * Handles a tap on an icon tab of the menu adapter. Like the text-tab listener, it runs the item
 * callback only for a new position, and the selected flag and selectedPosition always move to the
 * tapped holder's adapter position.
 */
package adapters;

import android.view.View;

public final class TabClickListener implements android.view.View.OnClickListener {
    public final MenuAdapter.MenuIconViewHolder holder;
    public final MenuItem menuItem;
    public final MenuAdapter parent;

    public TabClickListener(MenuAdapter owner, MenuAdapter.MenuIconViewHolder holder, MenuItem menuItem) {
        parent = owner;
        this.holder = holder;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = parent;
        MenuAdapter.MenuIconViewHolder menuIconViewHolder = holder;
        MenuItem menuItem = this.menuItem;
        if (menuAdapter.selectedPosition != menuIconViewHolder.getAdapterPosition()) {
            menuAdapter.onItemClick.invoke(menuItem);
        }
        // The old item is cleared and notifyItemChanged is called on its position before
        // selectedPosition moves. Both the old and the new position get notifyItemChanged.
        parent.menuItems.get(parent.selectedPosition).selected = false;
        parent.notifyItemChanged(parent.selectedPosition);
        menuAdapter = parent;
        // getAdapterPosition is read at click time rather than stored, so a holder rebound to
        // another row selects that row.
        menuAdapter.selectedPosition = holder.getAdapterPosition();
        parent.menuItems.get(parent.selectedPosition).selected = true;
        parent.notifyItemChanged(parent.selectedPosition);
    }
}
