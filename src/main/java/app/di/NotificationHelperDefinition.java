/*
 * Koin definition that constructs a NotificationHelper on each invocation and takes nothing from
 * the scope.
 */
package app.di;

import app.auth.NotificationHelper;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds NotificationHelper with no dependencies. The scope and parameters are only checked for
 * null.
 */
public final class NotificationHelperDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this one instance can back every registration.
     */
    public static final NotificationHelperDefinition INSTANCE = new NotificationHelperDefinition();

    public NotificationHelperDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // Throws with the given label if Koin passes a null scope or parameters holder; neither is
        // used after this check.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new NotificationHelper();
    }
}
