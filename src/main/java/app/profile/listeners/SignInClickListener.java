/*
 * Starts Google sign-in when clicked, unless the view model reports a request that is still
 * pending. It switches the screen to the login-loading state, logs an analytics event, builds the
 * sign-in intent and hands it to the auth helper's callback to launch. If no callback is set,
 * nothing is launched.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.auth.FbMailAuthentication;
import app.common.SignInStep;

import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;

public final class SignInClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment signInFragment) {
        fragment = signInFragment;
    }

    public final void onClick(View view) {
        if (!fragment.getViewModel().isPending) {
            SignInFragment.updateUiState(fragment, SignInStep.LOGIN_LOADING, "", null);
            FbMailAuthentication authHelper = fragment.getAuthHelper();
            authHelper.analyticsManager.logEvent(3);
            Intent intent = authHelper.googleSignInClient.getSignInIntent();

            FbMailAuthentication.AuthCallback callback = authHelper.callback;
            if (callback != null) {
                callback.launchIntent(intent);
            }
        }
    }
}
