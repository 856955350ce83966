/*
 * Holds typed references to the views of an onboarding info page: a title, two ImageViews and a
 * MaImageView under a ConstraintLayout root. The constructor only stores what it is given, with no
 * lookup or null check.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.ixnolor.patos.utils.MaImageView;
import android.widget.TextView;

/** View binding of fragment_on_boarding_info. */
public final class FragmentOnboardingInfoBinding {
    public final ConstraintLayout root;
    public final ImageView imgBottomPatos;
    public final ImageView imgView;
    public final MaImageView imgViewMiddle;
    public final TextView txtTitle;

    public FragmentOnboardingInfoBinding(ConstraintLayout root, ImageView imgBottomPatos, ImageView imgView, MaImageView imgViewMiddle, TextView txtTitle, int variant) {
        this.root = root;
        this.imgBottomPatos = imgBottomPatos;
        this.imgView = imgView;
        this.imgViewMiddle = imgViewMiddle;
        this.txtTitle = txtTitle;
    }
}
