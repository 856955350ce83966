package tb;

import java.util.HashMap;
import java.util.Map;

/** ML Kit's usage logger of one library: when each event type was last logged, the model name if any, the library name. */
public final class i8_2 {
    public final Map<Object, Object> i = new HashMap<>();
    public final a_2 e = new a_2(null);
    public final String g;

    public i8_2(b8_2 sdkInstance) {
        this.g = sdkInstance.a;
    }

    /** An optional value. */
    public static final class a_2 {
        private final Object value;

        public a_2(Object value) {
            this.value = value;
        }

        /** isPresent */
        public boolean q() {
            return value != null;
        }

        /** get */
        public Object m() {
            return value;
        }
    }
}
