/*
 * INSTANCE is the one function object handed to Koin. As a single definition, Koin calls it once
 * and reuses the tracker it returns.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds AnalyticsTracker with no dependencies. The scope and parameters are only checked for
 * null.
 */
public final class AnalyticsTrackerDefinition extends Lambda implements Function2 {
    public static final AnalyticsTrackerDefinition INSTANCE = new AnalyticsTrackerDefinition();

    public AnalyticsTrackerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // The tracker's FirebaseAnalytics is injected lazily, so it is resolved on the first track
        // call and not here.
        return new AnalyticsTracker();
    }
}
