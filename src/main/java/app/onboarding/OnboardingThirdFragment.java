/*
 * Inflates the last onboarding screen and wires its next button to finish onboarding. onCreateView
 * requires btnNext, imgView and imgViewTop, throws with the name of the first one missing, and
 * stores them in the binding. onViewCreated then attaches a FragmentClickListener of type 0 bound
 * to this fragment.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.utils.MaImageView;

import databinding.FragmentOnboardingThirdBinding;

import base.BaseFragment;
import androidx.viewbinding.ViewBindings;

public final class OnboardingThirdFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    /**
     * Stored by onCreateView and read in onViewCreated, which throws NullPointerException if it is
     * null.
     */
    public FragmentOnboardingThirdBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.fragment_on_boarding_3, container, false);
        // missingId tracks the id being looked up, so the exception below names the missing view.
        int missingId = R.id.btnNext;
        Button btnNext = (Button) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            missingId = R.id.imgView;
            MaImageView imgView = (MaImageView) ViewBindings.findChildViewById(view, R.id.imgView);
            if (imgView != null) {
                missingId = R.id.imgViewTop;
                ImageView imgViewTop = (ImageView) ViewBindings.findChildViewById(view, R.id.imgViewTop);
                if (imgViewTop != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new FragmentOnboardingThirdBinding(root, btnNext, imgView, imgViewTop);
                    root.getClass();
                    return root;
                }
            }
        }
        // Thrown with the resource name of the first lookup that returned null, such as
        // R.id.imgView when btnNext is found but imgView is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        // Type 0 makes a click store the onboarding-finished flag, open HomeActivity and finish
        // this activity, which needs this fragment to be an OnboardingThirdFragment.
        FragmentOnboardingThirdBinding fragmentOnboardingThirdBinding = this.binding;
        if (fragmentOnboardingThirdBinding == null) {
            throw null;
        }
        ((Button) fragmentOnboardingThirdBinding.btnNext).setOnClickListener(new FragmentClickListener(this, 0));
    }

    public static final class Companion {
    }
}
