/*
 * Holds the third onboarding page's views: a next button, a MaImageView and a top ImageView under
 * the root. The fields are final, so views inflated again need a new binding.
 */
package databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.ixnolor.patos.utils.MaImageView;

/** View binding of fragment_on_boarding_3. */
public final class FragmentOnboardingThirdBinding {
    public final ConstraintLayout root;
    public final Button btnNext;
    public final MaImageView imgView;
    public final ImageView imgViewTop;

    public FragmentOnboardingThirdBinding(ConstraintLayout root, Button btnNext, MaImageView imgView, ImageView imgViewTop) {
        this.root = root;
        this.btnNext = btnNext;
        this.imgView = imgView;
        this.imgViewTop = imgViewTop;
    }
}
