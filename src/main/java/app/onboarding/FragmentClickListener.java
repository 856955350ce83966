/*
 * Click handler that performs one of two actions, chosen by type, on the fragment it was built
 * with.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.dialogs.NotificationsDialog;
import com.orhanobut.hawk.Hawk;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be an OnboardingThirdFragment when type is 0 and a NotificationsDialog otherwise, or
     * the cast in onClick throws ClassCastException.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 finishes the onboarding, any other type is handled by the dialog
        switch (this.type) {
            case 0:
                OnboardingThirdFragment onboardingThirdFragment = (OnboardingThirdFragment) this.fragment;
                onboardingThirdFragment.getClass();
                // The flag is stored before leaving, then the host activity is finished so back
                // navigation does not return to onboarding.
                Hawk.put("ONBOARDING_FINISHED", Boolean.TRUE);
                onboardingThirdFragment.startActivity(new Intent(onboardingThirdFragment.requireActivity(), HomeActivity.class));
                onboardingThirdFragment.requireActivity().finish();
                break;
            default:
                NotificationsDialog notificationsDialog = (NotificationsDialog) this.fragment;
                notificationsDialog.getClass();
                notificationsDialog.dismiss();
                break;
        }
    }
}
