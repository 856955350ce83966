package handlers;

import callbacks.DialogCallback;

import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import app.dialogs.InfoDetailDialog;

public final class CallAdminDialogCallback extends DialogCallback {
    public final WalletFragment fragment;

    public CallAdminDialogCallback(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // callbacks.DialogCallback
    public final void onDialogAction() {
        ((InfoDetailDialog) this.fragment.giftRepository.getValue()).j0();
        // Runs after j0() on the giftRepository dialog, the same one WalletGiftActionHandler shows
        // for ordinal 1.
        WalletFragment.callSupport(this.fragment);
    }
}
