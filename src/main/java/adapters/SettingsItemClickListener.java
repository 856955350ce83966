/*
 * Click listener that hands the settings menu item it was built with to the parent adapter's
 * onMenuClick callback, whichever view was clicked.
 */
package adapters;

import android.view.View;

public final class SettingsItemClickListener implements android.view.View.OnClickListener
{
    public final SettingsMenuAdapter parent;
    public final SettingsMenuItem item;

    public SettingsItemClickListener(SettingsMenuAdapter settingsMenuAdapter, SettingsMenuItem settingsMenuItem) {
        parent = settingsMenuAdapter;
        item = settingsMenuItem;
    }

    @Override
    public final void onClick(View view) {
        parent.onMenuClick.invoke(item);
    }
}
