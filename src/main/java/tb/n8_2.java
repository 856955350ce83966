package tb;

import java.util.HashMap;
import java.util.Map;

/** ML Kit's map of usage loggers: one per library instance, made on first use. */
public final class n8_2 {
    private final Map<b8_2, i8_2> loggers = new HashMap<>();

    public synchronized Object g(Object sdkInstance) {
        return loggers.computeIfAbsent((b8_2) sdkInstance, i8_2::new);
    }
}
