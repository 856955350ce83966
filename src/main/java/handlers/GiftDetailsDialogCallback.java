package handlers;

import permissions.PermissionCallback;

import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import app.dialogs.InfoDetailDialog;

public final class GiftDetailsDialogCallback extends PermissionCallback {
    public final WalletFragment fragment;

    public GiftDetailsDialogCallback(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionRationaleAccepted() {
        ((InfoDetailDialog) this.fragment.walletRepository.getValue()).dismiss();
        // Runs after dismiss() on the walletRepository dialog, the gift detail one shown for
        // ordinal 2. It also ends in callSupport.
        WalletFragment.callSupport(this.fragment);
    }
}
