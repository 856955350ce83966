package app.profile.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.auth.FbMailAuthentication;
import app.common.SignInStep;

import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import signin.SignInClient;

import signinsupport.SignInIntents;

public final class SignInClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment fragment_) {
        fragment = fragment_;
    }

    public final void onClick(View view) {
        // Clicks during loading are ignored so a second sign-in flow is not started.
        if (!fragment.getViewModel().loading) {
            SignInFragment.updateUiState(fragment, SignInStep.LOGIN_LOADING, "", null);
            FbMailAuthentication authHelper = fragment.getAuthHelper();
            authHelper.analyticsManager.logEvent(3);
            SignInClient googleSignInClient = authHelper.googleSignInClient;
            Intent intent;
            Context context = googleSignInClient.context;
            int i = googleSignInClient.getApiMode();
            // The sign-in intent depends on the available sign-in implementation
            switch (i - 1) {
                case 2: {
                    GoogleSignInOptions options = googleSignInClient.options;
                    SignInIntents.logger.debug("getFallbackSignInIntent()");
                    intent = SignInIntents.createSignInIntent(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 3:
                    intent = SignInIntents.createSignInIntent(context, googleSignInClient.options);
                    break;
                default: {
                    // Mode 0 throws NullPointerException.
                    if(i == 0) throw null;
                    GoogleSignInOptions options = googleSignInClient.options;
                    SignInIntents.logger.debug("getNoImplementationSignInIntent()");
                    intent = SignInIntents.createSignInIntent(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                }
            }

            FbMailAuthentication.AuthCallback callback = authHelper.callback;
            // Without a callback no intent is launched and the UI stays in LOGIN_LOADING.
            if (callback != null) {
                callback.launchIntent(intent);
            }
        }
    }
}
