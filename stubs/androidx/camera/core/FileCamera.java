/*
 * Stand-in for the camera device behind CameraX (camera-camera2 is not served, and Robolectric has
 * no camera): the camera sees the picture in the image file that the system property
 * patos.camera.image names, e.g. a photo of a QR code. While the bound lifecycle is started it
 * takes a frame every FRAME_INTERVAL_MS, reading the file anew, and hands it to the analysis use
 * case as a YUV_420_888 image (the picture's luminance in plane 0, neutral chroma); a frame is
 * taken only when the analyzer has closed the last one. Without the file there are no frames.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public final class FileCamera {
    public static final String IMAGE_PROPERTY = "patos.camera.image";
    private static final long FRAME_INTERVAL_MS = 100;

    private final LifecycleOwner owner;
    private final List<UseCase> useCases;
    private final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "FileCamera");
        thread.setDaemon(true);
        return thread;
    });
    private boolean frameOpen;

    public FileCamera(LifecycleOwner owner, List<UseCase> useCases) {
        this.owner = owner;
        this.useCases = useCases;
        sensor.scheduleWithFixedDelay(this::capture, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public void close() {
        sensor.shutdownNow();
    }

    private synchronized void capture() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (frameOpen || path == null || !new File(path).isFile()
                || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new File(path));
        } catch (IOException e) {
            Log.w("FileCamera", "Cannot read " + path, e);
            return;
        }
        if (picture == null) {
            Log.w("FileCamera", "Not an image: " + path);
            return;
        }
        Frame frame = new Frame(picture);
        for (UseCase useCase : useCases) {
            // Only the first ImageAnalysis with an analyzer gets each frame; Preview and any other
            // use case get none.
            if (useCase instanceof ImageAnalysis && ((ImageAnalysis) useCase).deliver(frame)) {
                frameOpen = true;
                return;
            }
        }
    }

    private synchronized void frameClosed() {
        frameOpen = false;
    }

    /** One frame: the picture as YUV_420_888, upright. */
    private final class Frame extends Image implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        /**
         * Taken when the frame is built, by System.nanoTime(), not a sensor timestamp as on a
         * camera image.
         */
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;
        private boolean closed;

        Frame(BufferedImage picture) {
            mIsImageValid = true;
            width = picture.getWidth();
            height = picture.getHeight();
            int[] rgb = picture.getRGB(0, 0, width, height, null, 0, width);
            byte[] luma = new byte[width * height];
            for (int i = 0; i < rgb.length; i++) {
                int r = (rgb[i] >> 16) & 0xff, g = (rgb[i] >> 8) & 0xff, b = rgb[i] & 0xff;
                luma[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            // The U and V planes wrap one shared array, so unlike a camera's they always hold the
            // same neutral values.
            planes = new Plane[] {new FramePlane(luma, width), new FramePlane(chroma, chromaWidth),
                    new FramePlane(chroma, chromaWidth)};
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
            }
            frameClosed();
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
