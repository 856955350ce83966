/*
 * Holds the loser dialog's views: a title and a description text, a MaImageView and an OK button
 * under the root, each stored once by the constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnolor.patos.utils.MaImageView;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/** View binding of loser_dialog. */
public final class LoserDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOk;
    public final MaImageView imgGiftImage;
    public final TextView txtContentDescription;
    public final TextView txtTitle;

    /**
     * No null checks are made, so a missing view shows up only when it is used.
     */
    public LoserDialogBinding(ConstraintLayout root, MaterialButton btnOk, MaImageView imgGiftImage, TextView txtContentDescription, TextView txtTitle) {
        this.root = root;
        this.btnOk = btnOk;
        this.imgGiftImage = imgGiftImage;
        this.txtContentDescription = txtContentDescription;
        this.txtTitle = txtTitle;
    }
}
