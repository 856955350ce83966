package compose.runtime;

public interface Composer {

    static final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * One shared marker instance. Empty does not override equals, so only this same instance
         * compares equal to it.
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

    t_2 currentScope();

    void finish();

    void startGroup(int key);

    Object nextSlot();

    u0.a_2 getCompositionData();

    void recordScope(t_2 scope);

    cj.f getContext();

    void endProviders();

    Composer startRestartableGroup(int key);

    void updateValue(Object value);

    boolean isSkipping();

    void endGroup();

    void startProviders(s_2<?>[] values);

    boolean changed(Object value);

    /**
     * May return null; callers then register no restart callback.
     */
    x_2 endRestartableGroup();
}
