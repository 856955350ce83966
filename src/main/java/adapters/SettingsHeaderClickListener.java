package adapters;

import android.view.View;

public final class WalletItemClickListener implements android.view.View.OnClickListener {
    public final SettingsMenuAdapter parent;
    public final SettingsMenuItem item;

    public WalletItemClickListener(SettingsMenuAdapter owner, SettingsMenuItem menuItem) {
        parent         =   owner;
        item           =   menuItem;
    }

    @Override
    public final void onClick(View view) {
        final SettingsMenuAdapter settingsMenuAdapter = parent;
        final SettingsMenuItem settingsMenuItem = item;

        // Does the same as SettingsItemClickListener: it hands the bound item to onMenuClick.
        settingsMenuAdapter.onMenuClick.invoke(settingsMenuItem);
    }
}
