/*
 * Listens for the positive button on WalletFragment's call-admin dialog. It dismisses that dialog,
 * then calls WalletFragment.callSupport. WalletGiftActionHandler attaches a new instance of this
 * listener before each show.
 */
package handlers;


import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import app.dialogs.InfoDetailDialog;
import app.dialogs.DialogButtonListener;

public final class CallAdminDialogCallback extends DialogButtonListener {
    public final WalletFragment fragment;

    public CallAdminDialogCallback(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveClick() {
        ((InfoDetailDialog) this.fragment.callAdminDialog.getValue()).dismiss();
        // Runs after dismiss() on callAdminDialog, the same one WalletGiftActionHandler shows for
        // ordinal 1.
        WalletFragment.callSupport(this.fragment);
    }
}
