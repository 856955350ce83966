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
import viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/**
 * Second onboarding page. It shows a formatted title, and the inserted string is also passed as a
 * span.
 */
public final class OnboardingSecondFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    public FragmentOnboardingSecondBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
        Bundle bundle) {
        layoutInflater.getClass();
        View viewInflate = layoutInflater.inflate(R.layout.fragment_on_boarding_2, viewGroup, false);
        int i = R.id.guideline2;
        // The guideline and top image are only checked for presence; the binding keeps just the
        // root and the title.
        if (((Guideline) ViewBindings.findChildViewById(viewInflate, i)) != null) {
            i = R.id.imgViewTop;
            if (((ImageView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                i = R.id.txtTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                if (textView != null) {
                    this.binding = new FragmentOnboardingSecondBinding((ConstraintLayout) viewInflate, textView);
                    return viewInflate;
                }
            }
        }
        // Names the resource of whichever required view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        FragmentOnboardingSecondBinding fragmentOnboardingSecondBinding = this.binding;
        // binding comes from onCreateView; if it is null, throw null raises NullPointerException.
        if (fragmentOnboardingSecondBinding == null) {
            throw null;
        }
        TextView textView = fragmentOnboardingSecondBinding.txtTitle;
        String string = getString(R.string.find_the_coupon);
        string.getClass();
        // The same string fills the format argument and becomes the span below, so the span text
        // appears in the title.
        String[] strArr = {getString(R.string.patos_patatos)};
        String strFormat = String.format(string, Arrays.copyOf(strArr, 1));
        strFormat.getClass();
        textView.setText(strFormat);
        FragmentOnboardingSecondBinding fragmentOnboardingSecondBinding2 = this.binding;
        if (fragmentOnboardingSecondBinding2 == null) {
            throw null;
        }
        TextView textView2 = fragmentOnboardingSecondBinding2.txtTitle;
        textView2.getClass();
        SpannableTextModel[] models = new SpannableTextModel[1];
        String string2 = getString(R.string.patos_patatos);
        string2.getClass();
        models[0] = new SpannableTextModel(string2);
        ExtensionsKt.makeLinksInsideTextView(textView2, CollectionsKt.arrayListOf(models));
    }

    public static final class Companion {
    }
}
