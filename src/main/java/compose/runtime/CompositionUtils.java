/*
 * Creates static composition locals and runs content with provided values inside a restartable
 * group. provideValues opens the group on the given composer, brackets the content call with
 * startProviders and endProviders, and then closes the group. If closing the group yields a scope,
 * it registers a lambda there that calls provideValues again with the same values and content, so
 * a restart repeats the whole bracket.
 */
package compose.runtime;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CompositionUtils {
    public static final <T> ProvidableCompositionLocal<T> createLocal(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
        return new StaticProvidableCompositionLocal<>(defaultFactory);
    }

    public static final void provideValues(androidx.compose.runtime.ProvidedValue<?>[] values, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartable = composer.startRestartableGroup(-1460640152);
        restartable.startProviders(values);
        // The shift and mask keep three bits of changed: for changed = 118 (0b1110110), 118 >> 3 =
        // 14 and 14 & 14 = 14, while changed = 8 gives 1 & 14 = 0.
        content.invoke(restartable, (changed >> 3) & 14);
        restartable.endProviders();
        androidx.compose.runtime.ScopeUpdateScope scope = restartable.endRestartableGroup();
        if (scope != null) {
            // Re-runs this call with copied values when the scope restarts.
            final class Restarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    Composer next = (Composer) first;
                    ((Number) second).intValue();
                    androidx.compose.runtime.ProvidedValue<?>[] copy = values;
                    // Each restart passes a fresh copy of the array and changed with bit 0 set;
                    // for example, 118 becomes 118 | 1 = 119, and an odd value stays the same.
                    CompositionUtils.provideValues(Arrays.copyOf(copy, copy.length), content, next, changed | 1);
                    return kotlin.Unit.INSTANCE;
                }

                public Restarter() {
                    super(2);
                }
            }
            scope.updateScope(new Restarter());
        }
    }
}
