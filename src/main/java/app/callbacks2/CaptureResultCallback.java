package app.callbacks2;

import android.hardware.camera2.TotalCaptureResult;

import app.callbacks2.n0_2;
import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureResultCallback implements b0.a_2 {
    @Override
    public final ListenableFuture b(Object obj) {
        n0_2.c_2 pipeline = this.owner;
        int captureMode = this.mode;
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        // When n0_2.a accepts this result for captureMode, pipeline.f is switched to n0_2.c_2.j
        // before the result is handed on to pipeline.h.
        if (n0_2.a(captureMode, totalCaptureResult)) {
            pipeline.f = n0_2.c_2.j;
        }
        return pipeline.h.b(totalCaptureResult);
    }

    public CaptureResultCallback(n0_2.c_2 pipeline, int captureMode) {
        this.owner = pipeline;
        this.mode = captureMode;
    }

    public final int mode;
    public final n0_2.c_2 owner;
}
