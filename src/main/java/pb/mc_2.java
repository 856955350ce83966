package pb;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A Firebase Auth operation waiting on a token refresh: the operation, and the source of its result task. */
public final class mc_2 {
    public final TaskCompletionSource<Object> q;
    public final Object r;

    public mc_2(TaskCompletionSource<Object> result, Object operation) {
        this.q = result;
        this.r = operation;
    }
}
