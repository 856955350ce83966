/*
 * Checks its arguments and asks Firebase for the analytics instance bound to Koin's Android
 * context.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single for FirebaseAnalytics of the application Context; AnalyticsTracker logs through it.
 */
public final class FirebaseAnalyticsDefinition extends Lambda implements Function2 {
    public static final FirebaseAnalyticsDefinition INSTANCE = new FirebaseAnalyticsDefinition();

    public FirebaseAnalyticsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // androidContext reads the Context given to Koin at start-up and throws if none was given;
        // getInstance then returns the same object on every call.
        return FirebaseAnalytics.getInstance(ModuleExtKt.androidContext(scope));
    }
}
