package cc;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Play services' TaskCompletionSource under the short names the code calls. */
public class j_2 extends TaskCompletionSource<Object> {

    /** setResult */
    public void b(Object result) {
        setResult(result);
    }

    /** Fails the task with the status, as an ApiException. */
    public void d(Status status) {
        setException(new ApiException(status));
    }

    /** trySetResult */
    public boolean w(Object result) {
        return trySetResult(result);
    }
}
