/*
 * Holds the views of one wallet list row as final fields. Each is set once by the constructor from
 * the argument in the same position, with no null checks.
 */
package bindings;

import androidx.cardview.widget.CardView;
import com.ixnolor.patos.utils.MaImageView;
import com.ixnolor.patos.ui.views.PatosConstraintLayout;
import android.widget.TextView;

/** View binding of list_item_wallet. */
public final class WalletItemBinding {
    public final CardView root;
    /**
     * A PatosConstraintLayout, the app's own ConstraintLayout subclass, rather than a plain
     * ConstraintLayout.
     */
    public final PatosConstraintLayout giftStatusContainer;
    public final MaImageView imgGiftIcon;
    /**
     * A CardView of its own, kept apart from the root CardView and from imgGiftIcon.
     */
    public final CardView imgGiftIconContainer;
    public final MaImageView imgGiftStatus;
    public final TextView txtGiftDateWon;
    public final TextView txtGiftDetails;
    public final TextView txtGiftTitle;

    public WalletItemBinding(CardView root, PatosConstraintLayout giftStatusContainer, MaImageView imgGiftIcon, CardView imgGiftIconContainer, MaImageView imgGiftStatus, TextView txtGiftDateWon, TextView txtGiftDetails, TextView txtGiftTitle) {
        this.root = root;
        this.giftStatusContainer = giftStatusContainer;
        this.imgGiftIcon = imgGiftIcon;
        this.imgGiftIconContainer = imgGiftIconContainer;
        this.imgGiftStatus = imgGiftStatus;
        this.txtGiftDateWon = txtGiftDateWon;
        this.txtGiftDetails = txtGiftDetails;
        this.txtGiftTitle = txtGiftTitle;
    }
}
