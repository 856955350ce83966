/*
 * Declares what a composer offers to composition code: start and end calls for plain, restartable
 * and provider groups, slot reads and updates, change checks, a skipping flag, and access to the
 * current recompose scope, coroutine context and composition data.
 */
package compose.runtime;

public interface Composer {

    static final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * One shared instance whose only behaviour is a toString that returns Empty.
         */
        public static final Empty EMPTY = new Empty();

        public static final class Empty {
            @Override
            public final String toString() {
                return "Empty";
            }
        }
    }

    void begin();

    androidx.compose.runtime.RecomposeScope currentScope();

    void finish();

    void startGroup(int key);

    Object nextSlot();

    androidx.compose.runtime.tooling.CompositionData getCompositionData();

    void recordScope(androidx.compose.runtime.RecomposeScope scope);

    kotlin.coroutines.CoroutineContext getContext();

    void endProviders();

    Composer startRestartableGroup(int key);

    void updateValue(Object value);

    boolean isSkipping();

    void endGroup();

    void startProviders(androidx.compose.runtime.ProvidedValue<?>[] values);

    boolean changed(Object value);

    androidx.compose.runtime.ScopeUpdateScope endRestartableGroup();
}
