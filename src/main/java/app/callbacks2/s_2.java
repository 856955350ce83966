package app.callbacks2;

import java.util.concurrent.Executor;

/** The camera control whose session-config update SignInErrorCallback posts: only its executor. */
public final class s_2 {
    public final Executor c;

    public s_2(Executor c) {
        this.c = c;
    }
}
