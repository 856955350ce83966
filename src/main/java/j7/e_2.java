package j7;

/** androidx.core's Preconditions under the short names the code calls; each hands on to androidx.core.util.Preconditions. */
public final class e_2 {
    private e_2() {}

    /** checkState */
    public static void p(boolean expression, String message) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }
}
