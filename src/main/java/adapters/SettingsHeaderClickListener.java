/*
 * Routes clicks on a settings header row back to its adapter. The listener holds the owning
 * adapter and one menu item, and each click passes that item to the adapter's onMenuClick
 * function, which decides what happens.
 */
package adapters;

import android.view.View;

public final class SettingsHeaderClickListener implements android.view.View.OnClickListener {
    public final SettingsMenuAdapter parent;
    public final SettingsMenuItem item;

    public SettingsHeaderClickListener(SettingsMenuAdapter owner, SettingsMenuItem menuItem) {
        parent         =   owner;
        item           =   menuItem;
    }

    @Override
    public final void onClick(View view) {
        // Does the same as SettingsItemClickListener: it hands the bound item to onMenuClick.
        parent.onMenuClick.invoke(item);
    }
}
