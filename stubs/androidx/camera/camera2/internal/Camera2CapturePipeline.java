/*
 * Stand-in for CameraX's internal androidx.camera.camera2.internal.Camera2CapturePipeline
 * (camera-camera2 is not served), as far as app.callbacks2.CaptureResultCallback reaches it: the
 * flash check and a still capture's pipeline with its 3A timeout and its pre-capture task.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

public final class Camera2CapturePipeline {
    private Camera2CapturePipeline() {}

    /** Whether a capture in this flash mode (0 auto, 1 on, 2 off) needs the flash, given the latest result. */
    public static boolean isFlashRequired(int flashMode, TotalCaptureResult result) {
        if (flashMode == 1) {
            return true;
        }
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        return flashMode == 0 && aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
    }

    /** One still capture in the pipeline: its 3A timeout and its pre-capture step. */
    public static class Pipeline {
        /** The 3A timeout with the flash, in nanoseconds. */
        public static final long CHECK_3A_WITH_FLASH_TIMEOUT_IN_NS = 3_000_000_000L;
        /**
         * Holds two plain fields and runs nothing, whereas CameraX's Pipeline runs its pre-capture
         * tasks and then the capture itself.
         */
        public long mTimeout3A;
        public PipelineTask mPipelineSubTask;
    }

    /** A step of the pipeline run before the capture. */
    public interface PipelineTask {
        ListenableFuture<Boolean> preCapture(TotalCaptureResult captureResult);
    }
}
