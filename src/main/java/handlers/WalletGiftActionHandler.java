/*
 * Responds to an action on a wallet gift by showing a dialog. The choice depends on the
 * ClaimAction's ordinal: 1 shows a call prompt and 2 shows the gift's detail text, each through an
 * InfoDetailDialog taken from WalletFragment via getValue(). Any other ordinal shows nothing and
 * just returns Unit. In both branches the helper and settings are set before show, so the dialog
 * opens with this call's listener and text.
 */
package handlers;

import androidx.fragment.app.FragmentManager;

import adapters.ClaimAction;

import app.dialogs.DialogSettings;
import app.dialogs.InfoDetailDialog;

import app.model.CampaignGift;
import app.model.UserWalletItem;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletGiftActionHandler extends Lambda implements Function2 {
    public final WalletFragment fragment;

    public WalletGiftActionHandler(WalletFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object itemArg, Object actionArg) {
        UserWalletItem userWalletItem = (UserWalletItem) itemArg;
        ClaimAction claimAction = (ClaimAction) actionArg;
        Intrinsics.checkNotNullParameter(userWalletItem, "gift");
        Intrinsics.checkNotNullParameter(claimAction, "action");
        // The branch depends on declaration order in ClaimAction, so reordering its constants
        // changes which dialog appears.
        int ordinal = claimAction.ordinal();
        if (ordinal == 1) {
            // Ask the user to call the contact person
            WalletFragment fragment = this.fragment;
            String title = fragment.getString(R.string.information);
            String message = fragment.getString(R.string.please_call_contact_person_for_more_information);
            String positiveText = fragment.getString(R.string.call_now);
            // The fourth argument is null here, whereas the detail branch passes a close label in
            // that position and leaves the third null.
            DialogSettings dialogSettings = new DialogSettings(title, message, positiveText, null, false, false, 120);
            InfoDetailDialog dialog = (InfoDetailDialog) fragment.callAdminDialog.getValue();
            // A fresh CallAdminDialogCallback is attached on every call, so the positive button
            // always dismisses this fragment's dialog and then calls support.
            dialog.helper = new CallAdminDialogCallback(fragment);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.settings = dialogSettings;
            dialog.show(childFragmentManager, "CallAdminDialog");
        } else if (ordinal == 2) {
            // Show the gift's detail message
            WalletFragment fragment = this.fragment;
            String title = fragment.getString(R.string.information);
            CampaignGift gift = userWalletItem.getGift();
            String detailMessage;
            String message = "";
            // If the gift is null or has no detail message, message keeps its empty default, so
            // the dialog never receives a null message.
            if (gift != null && (detailMessage = gift.getDetailMessage()) != null) {
                message = detailMessage;
            }
            String negativeText = fragment.getString(R.string.close);
            DialogSettings dialogSettings2 = new DialogSettings(title, message, null, negativeText, false, true, 68);
            InfoDetailDialog dialog = (InfoDetailDialog) fragment.giftDetailsDialog.getValue();
            // GiftDetailsDialogCallback's positive handler also ends in callSupport.
            dialog.helper = new GiftDetailsDialogCallback(fragment);
            FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            dialog.settings = dialogSettings2;
            // Shown under an empty tag, while the call prompt uses "CallAdminDialog".
            dialog.show(childFragmentManager2, "");
        }
        return Unit.INSTANCE;
    }
}
