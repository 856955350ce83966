package pb;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Relays a Firebase Auth request's result to its task source. */
public final class pe_2 {
    public final fd_2 request;
    public final TaskCompletionSource<Object> result;

    public pe_2(fd_2 request, TaskCompletionSource<Object> result) {
        this.request = request;
        this.result = result;
    }
}
