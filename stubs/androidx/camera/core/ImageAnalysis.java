/*
 * Stand-in for CameraX's androidx.camera.core.ImageAnalysis (camera-core is not served): the
 * analysis use case hands each camera frame to its analyzer on the analyzer's executor.
 */
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    /** Analyzer results in the coordinates of the original image. */
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Runs the analyzer on the frame; false when no analyzer is set, the frame is then unused. */
    synchronized boolean deliver(ImageProxy frame) {
        if (analyzer == null) {
            return false;
        }
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
        return true;
    }

    public interface Analyzer {
        /** The analyzer closes the frame when it is done with it. */
        void analyze(ImageProxy image);

        /** 0: results in the frame's own coordinates. */
        default int getTargetCoordinateSystem() {
            return 0;
        }

        /** Null keeps the resolution of the use case. */
        default Size getTargetResolutionOverride() {
            return null;
        }

        default void updateTransform(Matrix matrix) {
        }
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
