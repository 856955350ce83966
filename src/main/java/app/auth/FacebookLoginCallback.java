/*
 * Handles the three outcomes of a Facebook login for the owner FbMailAuthentication. A successful
 * login turns its access token into a Firebase credential and signs in through the owner's
 * FirebaseAuth. A SignInListener then carries that result on to the callback. Cancel and error go
 * straight to the callback as LOGIN_CANCELED and OTHER_ERROR, and do nothing when the callback is
 * null.
 */
package app.auth;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import app.common.SignInStep;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final FbMailAuthentication owner;

    public FacebookLoginCallback(FbMailAuthentication owner) {
        this.owner = owner;
    }

    /**
     * Exchanges the token's value for a credential and signs in. SignInListener handles the
     * result.
     */
    @Override
    public final void onSuccess(LoginResult loginResult) {
        FbMailAuthentication authentication = this.owner;
        AccessToken token = loginResult.getAccessToken();
        // Only the owner is null-checked here. The token is read on the line before and is
        // dereferenced unchecked at getToken.
        Objects.requireNonNull(authentication);
        Log.d("FBMailAuthentication", "handleFacebookAccessToken:" + token);
        String tokenValue = token.getToken();
        AuthCredential credential = FacebookAuthProvider.getCredential(tokenValue);
        FirebaseAuth firebaseAuth = authentication.auth;
        // Sign-in is asynchronous. The success log that follows can print before SignInListener
        // runs, and nothing is reported to the callback from this method directly.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new SignInListener(authentication));
        Log.d("FBMailAuthentication", "facebook:onSuccess:" + loginResult);
    }

    @Override
    public final void onCancel() {
        Log.d("FBMailAuthentication", "facebook:onCancel");
        FbMailAuthentication.AuthCallback callback = this.owner.callback;
        if (callback == null) {
            return;
        }
        callback.onFailure(SignInStep.LOGIN_CANCELED);
    }

    @Override
    public final void onError(FacebookException error) {
        // The exception only reaches the log. The callback gets OTHER_ERROR with no exception
        // attached.
        Log.d("FBMailAuthentication", "facebook:onError", error);
        FbMailAuthentication.AuthCallback callback = this.owner.callback;
        if (callback == null) {
            return;
        }
        callback.onFailure(SignInStep.OTHER_ERROR);
    }
}
