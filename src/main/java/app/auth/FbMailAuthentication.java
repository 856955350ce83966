/*
 * Holds the state shared by Facebook, Google and e-mail-link sign-in: the FirebaseAuth instance, a
 * Facebook CallbackManager, a Google sign-in client and lazily built action code settings. The
 * constructor initializes the Facebook SDK before it creates the CallbackManager. It also builds
 * the Google client to request an ID token and the e-mail address. Listener objects keep a
 * reference to this instance and read its auth and callback fields only when results arrive. A
 * caller must therefore set callback before a flow completes, or that flow's outcome is lost.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;

import com.ixnolor.patos.ks.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.facebook.CallbackManager;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import app.model.UserDetails;

import app.common.SignInStep;

import app.analytics.AnalyticsTracker;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FbMailAuthentication {

    public final String providerName;
    /**
     * This field is null until a caller assigns it. Each listener checks it before use and skips
     * the report when it is null.
     */
    public AuthCallback callback;
    public CallbackManager callbackManager;
    public final AnalyticsTracker analyticsManager;
    public GoogleSignInClient googleSignInClient;
    public final Lazy<ActionCodeSettings> actionSettings;
    public final FirebaseAuth auth;


    public FbMailAuthentication(FirebaseAuth firebaseAuth, Context context, AnalyticsTracker analyticsManager) {
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.auth = firebaseAuth;
        this.analyticsManager = analyticsManager;
        this.providerName = "email";
        // Action code settings for the e-mail link, built lazily on first use
        this.actionSettings = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<ActionCodeSettings>) () -> {
            return ActionCodeSettings.newBuilder().setUrl("https://links.example/mobile")
                    .setHandleCodeInApp(true).setAndroidPackageName("com.ixnolor.patos.ks", false, null).build();
        });
        // The SDK is initialized with the given context before CallbackManager.Factory.create runs
        // on the next line.
        com.facebook.FacebookSdk.sdkInitialize(context);
        this.callbackManager = CallbackManager.Factory.create();
        // The web client id from resources becomes the server client id of the ID token request.
        String webClientId = context.getString(R.string.default_web_client_id);
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId).requestEmail().build();
        // Requesting an ID token lets the Google account later yield a credential for
        // FirebaseAuth.
        this.googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions);
    }


    /**
     * These are the outcomes reported back to the caller. onFailure receives a SignInStep naming
     * the failed case, and launchIntent hands an Intent to the caller to start.
     */
    public abstract static class AuthCallback {
        public abstract void onError(Exception e);
        public abstract void onSuccess(UserDetails userDetails);
        public abstract void onFailure(SignInStep result);
        public abstract void onEmailSent();
        public abstract void onEmailError(Exception exception);
        public abstract void launchIntent(Intent intent);
    }

}
