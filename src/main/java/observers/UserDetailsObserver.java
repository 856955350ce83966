/*
 * Updates the home header each time the observed user details change and stores whether
 * registration is complete. A null value means no user is signed in.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.model.UserDetails;
import app.viewmodel.HomeViewModel;

/**
 * Home header from the user details: the account name, or the sign-in text and icon when signed
 * out. It also keeps the isRegistrationCompleted preference that the scan button reads.
 */
public final class UserDetailsObserver implements Observer<UserDetails> {
    public final HomeViewModel viewModel;
    public final HomeActivity activity;
    public final int kind;

    public UserDetailsObserver(HomeViewModel viewModel, HomeActivity activity, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(UserDetails userDetails) {
        if (userDetails != null) {
            activity.binding.txtAccountName.setText(userDetails.getName() + " " + userDetails.getSurname());
            // The login button shows only while no user details are present.
            activity.binding.btnLogin.setVisibility(View.GONE);
            // Persisted through Hawk, so the value outlives this screen for whatever reads that
            // key.
            com.orhanobut.hawk.Hawk.put("isRegistrationCompleted", userDetails.isRegistrationCompleted);
        } else {
            activity.binding.txtAccountName.setText(R.string.sign_in);
            activity.binding.btnLogin.setVisibility(View.VISIBLE);
            // Being signed out always stores false, so a flag left by an earlier user is
            // overwritten.
            com.orhanobut.hawk.Hawk.put("isRegistrationCompleted", Boolean.FALSE);
        }
    }
}
