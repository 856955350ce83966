/*
 * Inflates the first onboarding screen and fills its title with a welcome text. onCreateView looks
 * up each required child view in turn, fails with a message naming the first one missing, and
 * stores the resulting binding. onViewCreated depends on that binding: it formats the welcome
 * string with the app name and passes the title view, with the app name, to
 * makeLinksInsideTextView.
 */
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
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class OnboardingInfoFragment extends BaseFragment {
    public static final Companion companion = new Companion();

    /**
     * Set only in onCreateView; onViewCreated throws NullPointerException if it is still null.
     */
    public FragmentOnboardingInfoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // attachToRoot is false, so the returned view is the layout root and the fragment system
        // attaches it to container later.
        View view = inflater.inflate(R.layout.fragment_on_boarding_info, container, false);
        // missingId always holds the id being looked up, so the exception below can name the view
        // that is missing.
        int missingId = R.id.imgBottomPatos;
        ImageView imgBottomPatos = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBottomPatos);
        if (imgBottomPatos != null) {
            missingId = R.id.imgView;
            ImageView imgView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgView);
            if (imgView != null) {
                missingId = R.id.imgViewMiddle;
                MaImageView imgViewMiddle = (MaImageView) ViewBindings.findChildViewById(view, R.id.imgViewMiddle);
                if (imgViewMiddle != null) {
                    missingId = R.id.txtTitle;
                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {
                        // Built only when all four lookups succeed; the root is cast to
                        // ConstraintLayout, so the layout's top view must be one.
                        FragmentOnboardingInfoBinding fragmentOnboardingInfoBinding = new FragmentOnboardingInfoBinding((ConstraintLayout) view, imgBottomPatos, imgView, imgViewMiddle, txtTitle, 0);
                        this.binding = fragmentOnboardingInfoBinding;
                        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentOnboardingInfoBinding.root;
                        constraintLayout.getClass();
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any lookup returns null; if imgView is absent, missingId was set to
        // R.id.imgView just before, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        FragmentOnboardingInfoBinding fragmentOnboardingInfoBinding = this.binding;
        if (fragmentOnboardingInfoBinding == null) {
            // Throwing null raises NullPointerException, so a call before onCreateView has stored
            // the binding fails here.
            throw null;
        }
        TextView txtTitle = (TextView) fragmentOnboardingInfoBinding.txtTitle;
        String welcomeFormat = getString(R.string.welcome_to_patos);
        welcomeFormat.getClass();
        Object[] formatArgs = {requireContext().getText(R.string.app_name)};
        // Arrays.copyOf with length 1 passes the single argument as the varargs array.
        String welcomeText = String.format(welcomeFormat, Arrays.copyOf(formatArgs, 1));
        welcomeText.getClass();
        txtTitle.setText(welcomeText);
        FragmentOnboardingInfoBinding fragmentOnboardingInfoBinding2 = this.binding;
        if (fragmentOnboardingInfoBinding2 == null) {
            throw null;
        }
        TextView txtTitle2 = (TextView) fragmentOnboardingInfoBinding2.txtTitle;
        txtTitle2.getClass();
        SpannableTextModel[] models = new SpannableTextModel[1];
        String appName = getString(R.string.app_name);
        appName.getClass();
        models[0] = new SpannableTextModel(appName);
        ExtensionsKt.makeLinksInsideTextView(txtTitle2, CollectionsKt.arrayListOf(models));
    }

    /**
     * Empty holder reached through the static companion field.
     */
    public static final class Companion {
    }
}
