/*
 * Holds the views of the user profile screen and implements ViewBinding, so code that takes any
 * binding reaches the root through getRoot.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import nl.dionsegijn.konfetti.KonfettiView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_user_profile.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton imgBtnClose;
    public final FragmentContainerView navigationContainerUserProfile;
    /**
     * A second ConstraintLayout field, distinct from rootView.
     */
    public final ConstraintLayout layout;
    public final TextView txtTitle;
    /**
     * A KonfettiView from the konfetti library, kept with the other views.
     */
    public final KonfettiView viewKonfetti;

    public ActivityUserProfileBinding(ConstraintLayout rootView, ImageButton imgBtnClose, FragmentContainerView navigationContainerUserProfile, ConstraintLayout layout, TextView txtTitle, KonfettiView viewKonfetti) {
        this.rootView = rootView;
        this.imgBtnClose = imgBtnClose;
        this.navigationContainerUserProfile = navigationContainerUserProfile;
        this.layout = layout;
        this.txtTitle = txtTitle;
        this.viewKonfetti = viewKonfetti;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
