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
import viewbinding.ViewBindings;

/**
 * Last onboarding page. Its button ends onboarding.
 */
public final class OnboardingThirdFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    public FragmentOnboardingThirdBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View viewInflate = layoutInflater.inflate(R.layout.fragment_on_boarding_3, viewGroup, false);
        // i tracks the id being looked up, so the exception below names the missing view.
        int i = R.id.btnNext;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnNext);
        if (button != null) {
            i = R.id.imgView;
            MaImageView maImageView = (MaImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgView);
            if (maImageView != null) {
                i = R.id.imgViewTop;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgViewTop);
                if (imageView != null) {
                    ConstraintLayout root = (ConstraintLayout) viewInflate;
                    this.binding = new FragmentOnboardingThirdBinding(root, button, maImageView, imageView);
                    root.getClass();
                    return root;
                }
            }
        }
        // Reached only when the button or an image is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        // The binding must come from onCreateView, else NullPointerException. Type 0 makes the
        // listener store the finished flag and open the home screen.
        FragmentOnboardingThirdBinding fragmentOnboardingThirdBinding = this.binding;
        if (fragmentOnboardingThirdBinding == null) {
            throw null;
        }
        ((Button) fragmentOnboardingThirdBinding.btnNext).setOnClickListener(new FragmentClickListener(this, 0));
    }

    public static final class Companion {
    }
}
