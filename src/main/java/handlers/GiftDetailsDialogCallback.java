package handlers;

import callbacks.DialogCallback;

import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import app.dialogs.InfoDetailDialog;

public final class GiftDetailsDialogCallback extends DialogCallback {
    public final WalletFragment fragment;

    public GiftDetailsDialogCallback(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // callbacks.DialogCallback
    public final void onDialogAction() {
        ((InfoDetailDialog) this.fragment.walletRepository.getValue()).j0();
        // Runs after j0() on the walletRepository dialog, the gift detail one shown for ordinal 2.
        // It also ends in callSupport.
        WalletFragment.callSupport(this.fragment);
    }
}
