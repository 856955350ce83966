package j7;

/** Precondition checks under the short name the code calls; each hands on to androidx.core's Preconditions. */
public final class e_2 {
    private e_2() {}

    /** checkState */
    public static void p(boolean expression, String message) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }
}
