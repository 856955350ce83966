package handlers;

import permissions.PermissionCallback;

import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import app.dialogs.InfoDetailDialog;

public final class CallAdminDialogCallback extends PermissionCallback {
    public final WalletFragment fragment;

    public CallAdminDialogCallback(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionRationaleAccepted() {
        ((InfoDetailDialog) this.fragment.giftRepository.getValue()).dismiss();
        // Runs after dismiss() on the giftRepository dialog, the same one WalletGiftActionHandler
        // shows for ordinal 1.
        WalletFragment.callSupport(this.fragment);
    }
}
