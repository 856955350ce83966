/*
 * Hands out the Crashlytics instance; invoke checks its two arguments for null and reads nothing
 * from them.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single for FirebaseCrashlytics.
 */
public final class CrashlyticsDefinition extends Lambda implements Function2 {
    public static final CrashlyticsDefinition INSTANCE = new CrashlyticsDefinition();

    public CrashlyticsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // getInstance returns Crashlytics for the default Firebase app, so this single and any
        // direct getInstance caller share one object.
        return FirebaseCrashlytics.getInstance();
    }
}
