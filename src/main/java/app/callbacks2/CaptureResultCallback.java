package app.callbacks2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureResultCallback implements AsyncFunction {
    @Override
    public final ListenableFuture apply(Object obj) {
        Camera2CapturePipeline.Pipeline pipeline = this.owner;
        int flashMode = this.flashMode;
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        // When the result needs the flash in flashMode, pipeline.mTimeout3A is switched to the
        // flash timeout before the result is handed on to the pipeline's pre-capture task.
        if (Camera2CapturePipeline.isFlashRequired(flashMode, totalCaptureResult)) {
            pipeline.mTimeout3A = Camera2CapturePipeline.Pipeline.CHECK_3A_WITH_FLASH_TIMEOUT_IN_NS;
        }
        return pipeline.mPipelineSubTask.preCapture(totalCaptureResult);
    }

    public CaptureResultCallback(Camera2CapturePipeline.Pipeline pipeline, int flashMode) {
        this.owner = pipeline;
        this.flashMode = flashMode;
    }

    public final int flashMode;
    public final Camera2CapturePipeline.Pipeline owner;
}
