package q3;

import com.google.android.gms.tasks.TaskCompletionSource;
import pb.re_2;
import pb.sf_2;

/** Firebase Auth's flow after a token refresh, as far as the code calls it. */
public final class r_2 {
    private r_2() {}

    /** Continues the operation with the fresh token: its task completes with the token. */
    public static void f(Object operation, sf_2 token, Object user, boolean isNewUser, TaskCompletionSource<Object> result, re_2 callback) {
        result.setResult(token);
    }
}
