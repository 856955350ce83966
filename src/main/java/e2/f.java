package e2;

import android.os.Handler;
import android.os.Looper;

/** AndroidX HandlerCompat under the short name the code calls. */
public final class f {
    private f() {}

    /** createAsync */
    public static Handler a(Looper looper) {
        return androidx.core.os.HandlerCompat.createAsync(looper);
    }
}
