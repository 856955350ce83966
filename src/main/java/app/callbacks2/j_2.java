package app.callbacks2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The posted session-config update of s_2: it completes the future it was handed. */
public final class j_2 implements Runnable {
    public final s_2 camera;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public j_2(s_2 camera, CallbackToFutureAdapter.Completer completer, int kind) {
        this.camera = camera;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
