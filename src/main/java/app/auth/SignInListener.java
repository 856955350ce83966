package app.auth;

import android.util.Log;

import cc.i_2;

import app.model.UserDetails;

import h8.w_2;

import kotlin.jvm.internal.Intrinsics;

import app.common.SignInStep;

import zd.n_2;
import zd.q_2;

import kotlin.Unit;

public final class SignInListener implements cc.d_2 {
    public final FbMailAuthentication owner;

    public SignInListener(FbMailAuthentication owner) {
        this.owner = owner;
    }

    @Override
    public final void a(i_2 task) {
        FbMailAuthentication authentication = this.owner;
        Intrinsics.checkNotNullParameter(authentication, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.q()) {
            Log.d("FBMailAuthentication", "signInWithCredential:success");

            // A completed sign-in that leaves auth.f null is reported as OTHER_ERROR.
            q_2 user = authentication.auth.f;
            if (user != null) {
                FbMailAuthentication.AuthCallback callback = authentication.callback;
                if (callback != null) {
                    String uid = user.P();
                    Intrinsics.checkNotNullExpressionValue(uid, "it.uid");
                    String displayName = user.I();
                    // A null display name or email becomes an empty string, so UserDetails never
                    // receives null for either.
                    if (displayName == null) {
                        displayName = "";
                    }
                    String rawEmail = user.J();
                    String email = rawEmail != null ? rawEmail : "";
                    callback.onSuccess(new UserDetails(uid, displayName, null, null, email, null, null, null, null, null, null, null, null, null, null, null, false, false, false, 0, null, 2097132, null));
                    m_2 unit = m_2.a;
                    return;
                }
                return;
            }
            FbMailAuthentication.AuthCallback callback2 = authentication.callback;
            if (callback2 != null) {
                callback2.onFailure(SignInStep.OTHER_ERROR);
                return;
            }
            return;
        }

        Log.w("FBMailAuthentication", "signInWithCredential:failure", task.l());
        w_2.j.a().e();
        Exception exception = task.l();
        // An n_2 failure asks the user to sign in with Google. Every other failure suggests
        // another provider.
        if (exception instanceof n_2) {
            FbMailAuthentication.AuthCallback callback3 = authentication.callback;
            if (callback3 != null) {
                callback3.onFailure(SignInStep.YOU_HAVE_TO_LOGIN_WITH_GOOGLE);
                return;
            }
            return;
        }
        FbMailAuthentication.AuthCallback callback4 = authentication.callback;
        if (callback4 != null) {
            callback4.onFailure(SignInStep.TRY_ANOTHER_PROVIDER);
        }
    }
}
