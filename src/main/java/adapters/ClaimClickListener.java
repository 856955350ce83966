package adapters;

import android.view.View;

import app.model.CampaignGift;
import app.model.UserWalletItem;

import kotlin.jvm.internal.Ref;

public final class ClaimClickListener implements android.view.View.OnClickListener {
    public final Ref.ObjectRef onClickAction;
    public final UserWalletItem walletItem;
    public final WalletAdapter owner;

    public ClaimClickListener(UserWalletItem walletItem, Ref.ObjectRef onClickAction, WalletAdapter owner) {
        this.walletItem = walletItem;
        this.onClickAction = onClickAction;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CampaignGift gift;

        // Unclaimed items go to the admin; claimed ones show the gift message when it may be shown
        if (walletItem.isClaimed) {
            gift    =   walletItem.getGift();
            if (gift != null && gift.displayGiftValueToUser) {
                // The gift is read a second time rather than reusing the earlier value; both reads
                // must be non-null to reach the message check.
                gift = walletItem.getGift();
                if (gift  != null && gift.getDetailMessage() != null) {
                    onClickAction.element = ClaimAction.DISPLAY_GIFT_MESSAGE;
                }
            }
        } else {
            onClickAction.element = ClaimAction.CALL_ADMIN;
        }

        // Always fires, whatever branch ran, with the current value of onClickAction.element.
        owner.getOnGiftClick().invoke(walletItem, (ClaimAction) onClickAction.element);
    }
}
