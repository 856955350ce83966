package app.callbacks2;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** CameraX's Camera2 capture pipeline, as far as CaptureResultCallback reaches it. */
public final class n0_2 {
    private n0_2() {}

    /** Whether a capture in this flash mode (0 auto, 1 on, 2 off) needs the flash, given the latest result. */
    public static boolean a(int flashMode, TotalCaptureResult result) {
        if (flashMode == 1) {
            return true;
        }
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        return flashMode == 0 && aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
    }

    /** One still capture in the pipeline: its 3A timeout and its pre-capture step. */
    public static class c_2 {
        /** The 3A timeout with the flash, in nanoseconds. */
        public static final long j = 3_000_000_000L;
        public long f;
        public b0.a_2 h;
    }
}
