package b0;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's AsyncFunction: turns an input into a future. */
public interface a_2 {
    ListenableFuture b(Object input);
}
