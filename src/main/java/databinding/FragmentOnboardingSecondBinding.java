/*
 * Keeps the second onboarding page's root and title as typed fields, set once by the constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/** View binding of fragment_on_boarding_2. */
public final class FragmentOnboardingSecondBinding {
    public final ConstraintLayout root;
    public final TextView txtTitle;

    /**
     * Both references are stored as passed, so a null argument stays null.
     */
    public FragmentOnboardingSecondBinding(ConstraintLayout root, TextView txtTitle) {
        this.root = root;
        this.txtTitle = txtTitle;
    }
}
