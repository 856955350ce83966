package tb;

import java.util.Objects;

/** An ML Kit library instance that logs usage: its name, whether logging is on, and the event type. */
public final class b8_2 {
    public final String a;
    public final boolean b;
    public final int c;

    public b8_2(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.a = libraryName;
        this.b = enableFirelog;
        this.c = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b8_2 && a.equals(((b8_2) other).a) && b == ((b8_2) other).b && c == ((b8_2) other).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
