package za;

/** Play services' Preconditions under the short names the code calls; each hands on to com.google.android.gms.common.internal.Preconditions. */
public final class p_2 {
    private p_2() {}

    /** checkArgument */
    public static void b(boolean expression, Object errorMessage) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(expression, errorMessage);
    }
}
