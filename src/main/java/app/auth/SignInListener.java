/*
 * Turns the result of a Firebase credential sign-in into a single call on the owner's
 * AuthCallback. On success it builds UserDetails from the current user's uid, display name and
 * e-mail. On failure it logs out of Facebook and maps the exception to a SignInStep. Each path
 * makes at most one callback call, and a null callback drops the result.
 */
package app.auth;

import android.util.Log;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;

import app.model.UserDetails;

import kotlin.jvm.internal.Intrinsics;

import app.common.SignInStep;

import kotlin.Unit;

public final class SignInListener implements OnCompleteListener<AuthResult> {
    public final FbMailAuthentication owner;

    public SignInListener(FbMailAuthentication owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        FbMailAuthentication authentication = this.owner;
        Intrinsics.checkNotNullParameter(authentication, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d("FBMailAuthentication", "signInWithCredential:success");

            // A completed sign-in that leaves no current user is reported as OTHER_ERROR.
            FirebaseUser user = authentication.auth.getCurrentUser();
            if (user != null) {
                FbMailAuthentication.AuthCallback callback = authentication.callback;
                if (callback != null) {
                    String uid = user.getUid();
                    // This throws if getUid returned null, before the callback is used.
                    Intrinsics.checkNotNullExpressionValue(uid, "it.uid");
                    String displayName = user.getDisplayName();
                    // A missing display name or e-mail becomes an empty string, so UserDetails
                    // never gets null for them. For example, a user with uid "a1", no name and no
                    // e-mail yields id "a1", name "" and email "".
                    if (displayName == null) {
                        displayName = "";
                    }
                    String rawEmail = user.getEmail();
                    String email = rawEmail != null ? rawEmail : "";
                    UserDetails userDetails = new UserDetails();
                    userDetails.setId(uid);
                    userDetails.setName(displayName);
                    userDetails.setEmail(email);
                    callback.onSuccess(userDetails);
                    return;
                }
                return;
            }
            FbMailAuthentication.AuthCallback callback = authentication.callback;
            if (callback != null) {
                callback.onFailure(SignInStep.OTHER_ERROR);
                return;
            }
            return;
        }

        Log.w("FBMailAuthentication", "signInWithCredential:failure", task.getException());
        // The Facebook logout happens on every failure, whatever the exception type, before the
        // callback is chosen.
        LoginManager.getInstance().logOut();
        Exception exception = task.getException();
        // A collision failure asks the user to sign in with Google. Every other failure suggests
        // another provider.
        if (exception instanceof FirebaseAuthUserCollisionException) {
            FbMailAuthentication.AuthCallback callback = authentication.callback;
            if (callback != null) {
                callback.onFailure(SignInStep.YOU_HAVE_TO_LOGIN_WITH_GOOGLE);
                return;
            }
            return;
        }
        // Any other exception falls through to here, as does a null from getException, since
        // instanceof is false for null.
        FbMailAuthentication.AuthCallback callback = authentication.callback;
        if (callback != null) {
            callback.onFailure(SignInStep.TRY_ANOTHER_PROVIDER);
        }
    }
}
