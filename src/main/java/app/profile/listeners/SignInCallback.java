/*
 * Passes the results of the authentication flow to SignInFragment. Success and failure become
 * updateUiState calls with a SignInStep. Intents are started for a result with request code 1000.
 * Email errors are logged to Crashlytics and analytics before showing LOGIN_ERROR. After a link
 * email is sent, the fragment's emailId is saved in Hawk and a FragmentRunnable is posted to the
 * fragment's view.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuthException;
import app.analytics.AnalyticsTracker;
import app.auth.FbMailAuthentication.AuthCallback;
import callbacks.FragmentRunnable;
import app.common.SignInStep;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model.UserDetails;
import com.orhanobut.hawk.Hawk;

import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignInCallback extends AuthCallback {
    public final SignInFragment fragment;

    public SignInCallback(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserDetails userDetails) {
        // Success passes an empty message along with the returned user details.
        SignInFragment.updateUiState(fragment, SignInStep.LOGIN_SUCCESS, "", userDetails);
    }

    @Override
    public void onFailure(SignInStep statusCode) {
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        // The failure step is passed through unchanged, with no message and no user.
        SignInFragment.updateUiState(fragment, statusCode, "", null);
    }

    @Override
    public void launchIntent(Intent intent) {
        // The fragment's result handling must match request code 1000 to receive this activity's
        // result.
        fragment.startActivityForResult(intent, 1000);
    }

    @Override
    public void onEmailError(Exception e) {
        FirebaseCrashlytics.getInstance().log("Login error: " + e.getMessage());
        AnalyticsTracker tracker = fragment.getAnalyticsTracker();
        String message = e.getMessage();
        Objects.requireNonNull(tracker);
        // Count is always 1, and Error may be null when the exception has no message.
        tracker.track("Signin Error", MapsKt.hashMapOf(new Pair[]{new Pair("Error", message), new Pair("Count", 1)}));
        SignInFragment.updateUiState(fragment, SignInStep.LOGIN_ERROR, String.valueOf(e.getMessage()), null);
    }

    @Override
    public void onError(Exception e) {
        if (e != null) {
            SignInFragment fragment = this.fragment;
            // e must be a FirebaseAuthException with a non-null errorCode, or this line throws.
            String errorCode = ((FirebaseAuthException) e).getErrorCode();
            // An empty error code marks an invalid confirmation link
            SignInFragment.updateUiState(fragment, errorCode.equals("") ? SignInStep.CONFIRMATION_EMAIL_LINK_NOT_VALID : SignInStep.LOGIN_ERROR, "", null);
            // Returning keeps the invalid-link state. A non-empty code gives two LOGIN_ERROR
            // updates instead, the second one carrying e's message.
            if (errorCode.equals("")) {
                return;
            }
        }
        // Runs after the branch above unless it showed the invalid link. With a null e the message
        // passed is the text "null".
        SignInFragment.updateUiState(this.fragment, SignInStep.LOGIN_ERROR, String.valueOf(e != null ? e.getMessage() : null), null);
    }

    @Override
    public void onEmailSent() {
        // The email is stored before the runnable is posted. It is stored even when the fragment
        // has no view and nothing is posted.
        Hawk.put("TEMP_EMAIL_ID", this.fragment.emailId);
        final SignInFragment signInFragment = this.fragment;
        final View rootView = signInFragment.getView();
        if (rootView != null) {
            // post runs the runnable later on the view's UI thread, not inside this callback.
            rootView.post(new FragmentRunnable(signInFragment, 4));
        }
    }
}
