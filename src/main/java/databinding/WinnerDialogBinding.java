/*
 * Holds the winner dialog's views: a title, the gift's name and description, the gift image, an
 * image container and an OK button under the root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnolor.patos.utils.MaImageView;
import com.google.android.material.button.MaterialButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of winners_dialog. */
public final class WinnerDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOk;
    public final RelativeLayout imageContainer;
    public final MaImageView imgGiftImage;
    public final TextView txtGiftDescription;
    public final TextView txtGiftName;
    public final TextView txtTitle;

    /**
     * References are stored once; dialog code reads them from these final fields.
     */
    public WinnerDialogBinding(ConstraintLayout root, MaterialButton btnOk, RelativeLayout imageContainer, MaImageView imgGiftImage, TextView txtGiftDescription, TextView txtGiftName, TextView txtTitle) {
        this.root = root;
        this.btnOk = btnOk;
        this.imageContainer = imageContainer;
        this.imgGiftImage = imgGiftImage;
        this.txtGiftDescription = txtGiftDescription;
        this.txtGiftName = txtGiftName;
        this.txtTitle = txtTitle;
    }
}
