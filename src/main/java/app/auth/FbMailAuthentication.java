package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.ixnolor.patos.ks.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import app.model.UserDetails;

import app.common.SignInStep;

import app.analytics.AnalyticsTracker;

import za.p_2;

import kotlin.Lazy;

/**
 * Holds the Firebase auth, an optional callback and a Google sign-in client built from the default
 * options.
 */
public final class FbMailAuthentication {

    public final String providerName;
    public AuthCallback callback;
    public y7.d_2 stateHolder;
    public final AnalyticsTracker analyticsManager;
    public sa.a_2 googleSignInClient;
    public final j_2 actionSettings;
    public final FirebaseAuth auth;


    public FbMailAuthentication(FirebaseAuth firebaseAuth, Context context, AnalyticsTracker analyticsManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.auth = firebaseAuth;
        this.analyticsManager = analyticsManager;
        this.providerName = "email";
        // Action code settings for the e-mail link, built lazily on first use
        this.actionSettings = (j_2) kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) () -> {
            zd.a_2.a_3 builder = new zd.a_2.a_3();
            builder.a = "https://links.example/mobile";
            builder.e = true;
            builder.b = "com.ixnolor.patos.ks";
            builder.c = false;
            builder.d = null;
            return new zd.a_2(builder);
        });
        this.stateHolder = new y7.d_2();
        GoogleSignInOptions options = GoogleSignInOptions.A;
        HashSet scopes = new HashSet();
        Map map = new HashMap();
        Objects.requireNonNull(options, "null reference");
        HashSet set = new HashSet(options.q);
        boolean serverAuthCodeRequested = options.t;
        boolean forceCodeForRefreshToken = options.u;
        String serverClientId = options.v;
        Account account = options.r;
        String hostedDomain = options.w;
        Map extensions =  GoogleSignInOptions.K(options.x );
        String logSessionId = options.y;
        // The web client id from resources becomes the server client id, so a different id already
        // in the defaults fails the check below.
        String webClientId = context.getString(R.string.default_web_client_id);
        boolean sameClientId = true;
        p_2.e(webClientId);
        // A null server client id in the defaults counts as a match.
        if (!(serverClientId == null || serverClientId.equals(webClientId))) {
            sameClientId = false;
        }
        p_2.b(sameClientId, "two different server client ids provided");
        set.add(GoogleSignInOptions.B);
        // Scope D is removed only when E is also present.
        if (set.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (set.contains(scope)) {
                set.remove(scope);
            }
        }
        // B was just added, so the set is never empty and C is always added.
        if (account == null || !set.isEmpty()) {
            set.add(GoogleSignInOptions.C);
        }
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(set), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        this.googleSignInClient = new sa.a_2(context, googleSignInOptions);
    }


    /**
     * The listeners check for a null callback before each call, so leaving it unset is tolerated.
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
