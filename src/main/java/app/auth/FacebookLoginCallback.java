package app.auth;

import android.util.Log;

import b7.p_2;
import b7.r_2;

import com.google.firebase.auth.FirebaseAuth;

import h8.y_2;

import java.util.Objects;

import app.common.SignInStep;

public final class FacebookLoginCallback implements p_2 {
    public final FbMailAuthentication owner;

    public FacebookLoginCallback(FbMailAuthentication owner) {
        this.owner = owner;
    }

    /**
     * Exchanges the token's t value for a credential and signs in. SignInListener handles the
     * result.
     */
    @Override
    public final void b(Object result) {
        y_2 loginResult = (y_2) result;
        FbMailAuthentication authentication = this.owner;
        b7.a_2 token = loginResult.a;
        Objects.requireNonNull(authentication);
        Log.d("FBMailAuthentication", "handleFacebookAccessToken:" + token);
        String tokenValue = token.t;
        zd.f credential = new zd.f(tokenValue);
        FirebaseAuth firebaseAuth = authentication.auth;
        firebaseAuth.d(credential).c(new SignInListener(authentication));
        // This runs right after the listener is attached, before the sign-in result arrives.
        Log.d("FBMailAuthentication", "facebook:onSuccess:" + loginResult);
    }

    @Override
    public final void a() {
        Log.d("FBMailAuthentication", "facebook:onCancel");
        FbMailAuthentication.AuthCallback callback = this.owner.callback;
        if (callback == null) {
            return;
        }
        callback.onFailure(SignInStep.LOGIN_CANCELED);
    }

    @Override
    public final void c(r_2 error) {
        Log.d("FBMailAuthentication", "facebook:onError", error);
        FbMailAuthentication.AuthCallback callback = this.owner.callback;
        if (callback == null) {
            return;
        }
        callback.onFailure(SignInStep.OTHER_ERROR);
    }
}
