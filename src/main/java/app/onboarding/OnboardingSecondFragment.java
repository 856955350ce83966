/*
 * Inflates the second onboarding screen and sets its title to a coupon text built around another
 * string resource. onCreateView checks that the guideline, top image and title exist and keeps
 * only the root and title in the binding. onViewCreated formats the title and passes it, with that
 * same resource text, to makeLinksInsideTextView.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixnolor.patos.ks.R;

import databinding.FragmentOnboardingSecondBinding;

import java.util.Arrays;

import base.BaseFragment;
import app.common.ExtensionsKt;
import app.common.SpannableTextModel;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class OnboardingSecondFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    public FragmentOnboardingSecondBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.fragment_on_boarding_2, container, false);
        // guideline2 and imgViewTop are only checked for presence; nothing keeps a reference to
        // them.
        int missingId = R.id.guideline2;
        if (((Guideline) ViewBindings.findChildViewById(view, missingId)) != null) {
            missingId = R.id.imgViewTop;
            if (((ImageView) ViewBindings.findChildViewById(view, missingId)) != null) {
                missingId = R.id.txtTitle;
                TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (txtTitle != null) {
                    this.binding = new FragmentOnboardingSecondBinding((ConstraintLayout) view, txtTitle);
                    // The inflated view itself is returned; it is the same object as the binding's
                    // root.
                    return view;
                }
            }
        }
        // missingId names the lookup that failed, for example R.id.txtTitle when only the title is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        FragmentOnboardingSecondBinding fragmentOnboardingSecondBinding = this.binding;
        if (fragmentOnboardingSecondBinding == null) {
            // A null binding means onCreateView has not stored one, and throwing null raises
            // NullPointerException.
            throw null;
        }
        TextView txtTitle = fragmentOnboardingSecondBinding.txtTitle;
        String findCouponFormat = getString(R.string.find_the_coupon);
        findCouponFormat.getClass();
        String[] formatArgs = {getString(R.string.patos_patatos)};
        // The format string receives one argument, the patos_patatos text, as a one-element array.
        String findCouponText = String.format(findCouponFormat, Arrays.copyOf(formatArgs, 1));
        findCouponText.getClass();
        txtTitle.setText(findCouponText);
        FragmentOnboardingSecondBinding fragmentOnboardingSecondBinding2 = this.binding;
        if (fragmentOnboardingSecondBinding2 == null) {
            throw null;
        }
        TextView txtTitle2 = fragmentOnboardingSecondBinding2.txtTitle;
        txtTitle2.getClass();
        SpannableTextModel[] models = new SpannableTextModel[1];
        String spanText = getString(R.string.patos_patatos);
        spanText.getClass();
        // The same resource used as the format argument is wrapped as the single span model.
        models[0] = new SpannableTextModel(spanText);
        ExtensionsKt.makeLinksInsideTextView(txtTitle2, CollectionsKt.arrayListOf(models));
    }

    public static final class Companion {
    }
}
