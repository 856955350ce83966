package handlers;


import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import app.dialogs.InfoDetailDialog;
import app.dialogs.DialogButtonListener;

public final class GiftDetailsDialogCallback extends DialogButtonListener {
    public final WalletFragment fragment;

    public GiftDetailsDialogCallback(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveClick() {
        ((InfoDetailDialog) this.fragment.giftDetailsDialog.getValue()).dismiss();
        // Runs after dismiss() on giftDetailsDialog, the gift detail one shown for
        // ordinal 2. It also ends in callSupport.
        WalletFragment.callSupport(this.fragment);
    }
}
