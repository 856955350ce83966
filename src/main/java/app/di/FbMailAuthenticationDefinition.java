/*
 * Wires FbMailAuthentication: invoke checks its arguments, resolves three dependencies by type
 * with no qualifier, and passes them in constructor order.
 */
package app.di;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import app.analytics.AnalyticsTracker;
import app.auth.FbMailAuthentication;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds FbMailAuthentication from FirebaseAuth, Context and AnalyticsTracker. A missing Context
 * registration fails only at this lookup.
 */
public final class FbMailAuthenticationDefinition extends Lambda implements Function2 {
    public static final FbMailAuthenticationDefinition INSTANCE = new FbMailAuthenticationDefinition();

    public FbMailAuthenticationDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Unlike in AppContextHolderDefinition, a failed Context lookup is not turned into a
        // MissingAndroidContextException here, and Koin's own error reaches the caller.
        // FirebaseAuth is looked up first, so if it fails, Context is never requested.
        return new FbMailAuthentication((FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
