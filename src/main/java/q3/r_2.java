package q3;

import cc.j_2;
import pb.re_2;
import pb.sf_2;

/** Firebase Auth's flow after a token refresh, as far as the code calls it. */
public final class r_2 {
    private r_2() {}

    /** Continues the operation with the fresh token: its task completes with the token. */
    public static void f(Object operation, sf_2 token, Object user, boolean isNewUser, j_2 result, re_2 callback) {
        result.b(token);
    }
}
