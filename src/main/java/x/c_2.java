package x;

/** kotlin.ResultKt.throwOnFailure under the short name the code calls. */
public final class c_2 {
    private c_2() {}

    public static void D(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
