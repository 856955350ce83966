package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.utils.MaImageView;

import databinding.FragmentOnboardingInfoBinding;

import java.util.Arrays;

import base.BaseFragment;
import app.common.ExtensionsKt;
import app.common.SpannableTextModel;
import viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/**
 * First onboarding page. Its title is formatted with the app name, and that name is also passed as
 * a span.
 */
public final class OnboardingInfoFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    public FragmentOnboardingInfoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getClass() serves as a null check, so a null argument throws NullPointerException here.
        layoutInflater.getClass();
        View viewInflate = layoutInflater.inflate(R.layout.fragment_on_boarding_info, viewGroup, false);
        // i always holds the id being looked up, so the exception below can name the view that is
        // missing.
        int i = R.id.imgBottomPatos;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgBottomPatos);
        if (imageView != null) {
            i = R.id.imgView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgView);
            if (imageView2 != null) {
                i = R.id.imgViewMiddle;
                MaImageView maImageView = (MaImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgViewMiddle);
                if (maImageView != null) {
                    i = R.id.txtTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtTitle);
                    if (textView != null) {
                        FragmentOnboardingInfoBinding fragmentOnboardingInfoBinding = new FragmentOnboardingInfoBinding((ConstraintLayout) viewInflate, imageView, imageView2, maImageView, textView, 0);
                        this.binding = fragmentOnboardingInfoBinding;
                        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentOnboardingInfoBinding.root;
                        constraintLayout.getClass();
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when one of the four views is absent from the layout. The message names
        // that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        FragmentOnboardingInfoBinding fragmentOnboardingInfoBinding = this.binding;
        // binding is set in onCreateView; if it is still null, throw null raises
        // NullPointerException.
        if (fragmentOnboardingInfoBinding == null) {
            throw null;
        }
        TextView textView = (TextView) fragmentOnboardingInfoBinding.txtTitle;
        String string = getString(R.string.welcome_to_patos);
        string.getClass();
        // The format string takes exactly one argument, the app name.
        Object[] objArr = {requireContext().getText(R.string.app_name)};
        String strFormat = String.format(string, Arrays.copyOf(objArr, 1));
        strFormat.getClass();
        textView.setText(strFormat);
        FragmentOnboardingInfoBinding fragmentOnboardingInfoBinding2 = this.binding;
        if (fragmentOnboardingInfoBinding2 == null) {
            throw null;
        }
        TextView textView2 = (TextView) fragmentOnboardingInfoBinding2.txtTitle;
        textView2.getClass();
        SpannableTextModel[] models = new SpannableTextModel[1];
        String string2 = getString(R.string.app_name);
        string2.getClass();
        // The same app name string that fills the title is the only entry, so the span text
        // matches text already shown.
        models[0] = new SpannableTextModel(string2);
        ExtensionsKt.makeLinksInsideTextView(textView2, CollectionsKt.arrayListOf(models));
    }

    public static final class Companion {
    }
}
