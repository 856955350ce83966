/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner and passes each decoded raw value to
 * a listener. The constructor builds the scanner once from the ML Kit component registry. For each
 * frame, analyze builds an InputImage: JPEG frames are decoded and rotated into an upright bitmap,
 * and YUV_420_888 frames are passed through with their rotation. It then records input-image
 * statistics through a shared usage logger and submits the image to the scanner. The frame has to
 * stay open while scanning runs, so the ImageProxy is closed in the completion listener rather
 * than at the end of analyze.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerDelegate;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerVariant;
import com.google.mlkit.vision.barcode.internal.BarcodeScanningLogger;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.InputImageInfo;
import com.google.mlkit.vision.common.internal.LoggedImageFormat;
import com.google.mlkit.vision.common.internal.LoggedImageSource;
import com.google.mlkit.vision.common.internal.UsageEvent;
import com.google.mlkit.vision.common.internal.UsageEventData;
import com.google.mlkit.vision.common.internal.UsageEventTask;
import com.google.mlkit.vision.common.internal.UsageEventType;
import com.google.mlkit.vision.common.internal.UsageLogger;
import com.google.mlkit.vision.common.internal.UsageLoggerMap;
import com.google.mlkit.vision.common.internal.UsageLoggerRegistry;
import com.google.mlkit.vision.common.internal.UsageLoggingOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Built once per analyzer and reused for every frame.
     */
    private final BarcodeScanner scanner;
    /**
     * Called once per barcode found. The Task listeners are added without an executor, so it runs
     * on the main thread.
     */
    private final Function1<? super String, Unit> barcodeListener;

    public BarcodeAnalyzer(Function1<? super String, Unit> barcodeListener) {
        this.barcodeListener = barcodeListener;
        // The scanner is assembled from the component registry: a delegate built for
        // BarcodeScannerImpl.DEFAULT_OPTIONS, the registry's executor, and a logger whose name
        // depends on BarcodeScannerVariant.isBundled().
        BarcodeScannerFactory scannerComponent = MlKitContext.getInstance().get(BarcodeScannerFactory.class);
        BarcodeScannerOptions options = BarcodeScannerImpl.DEFAULT_OPTIONS;
        BarcodeScannerDelegate scannerDelegate = scannerComponent.delegates.get(options);
        ExecutorSelector executorSelector = scannerComponent.executorSelector;
        Executor executor = executorSelector.defaultExecutor.get();
        BarcodeScanningLogger sdkLogger = BarcodeScanningLogger.forLibrary(!BarcodeScannerVariant.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        this.scanner = new BarcodeScannerImpl(scannerDelegate, executor, sdkLogger);
    }

    @Override
    public int getTargetCoordinateSystem() {
        // Results stay in the original image coordinates, so updateTransform has nothing to apply.
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL;
    }

    /**
     * Returning null keeps whatever resolution the ImageAnalysis use case was configured with.
     */
    @Override
    public Size getTargetResolutionOverride() {
        return null;
    }

    @Override
    public void updateTransform(Matrix matrix) {
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        final Image mediaImage = imageProxy.getImage();
        // A frame without a backing Image is ignored.
        if (mediaImage != null) {
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();


            // The span measured from here ends just before the usage event is built, so it covers
            // validation, decoding or rewinding, InputImage creation and the logger lookup.
            final long inputImageConstructionStartMs = SystemClock.elapsedRealtime();

            InputImage inputImage;
            // Byte count that is logged; each format branch below sets it in its own way.
            int inputImageSize = 0;
            boolean validRotation;
            // Rotation must be a quarter turn. For example, 90 passes, while 45 makes
            // checkArgument throw IllegalArgumentException before any decoding.
            switch (rotationDegrees) {
                case 0:
                case 90:
                case 180:
                case 270:
                    validRotation = true;
                    break;
                default:
                    validRotation = false;
            }
            Preconditions.checkArgument(validRotation, "Invalid rotation. Only 0, 90, 180, " + "270 are supported currently.");
            // Any other format throws IllegalArgumentException here, so such frames never reach
            // the scanner.
            Preconditions.checkArgument(mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888, "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes;
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                planes = mediaImage.getPlanes();
                // For JPEG the logged size is the compressed byte count, which is the buffer's
                // limit.
                inputImageSize = planes[0].getBuffer().limit();
                Preconditions.checkArgument(mediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
                planes = mediaImage.getPlanes();
                if (planes != null && planes.length == 1) {
                    ByteBuffer jpegDataBuffer = planes[0].getBuffer();
                    // rewind moves the position back to 0 so the whole buffer is copied even if it
                    // was read before; remaining() then equals the limit.
                    jpegDataBuffer.rewind();
                    int inputImageDataSize = jpegDataBuffer.remaining();
                    byte[] bytes = new byte[inputImageDataSize];
                    jpegDataBuffer.get(bytes);
                    // The JPEG is fully decoded into a bitmap so it can be rotated in memory.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, inputImageDataSize);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap rotatedBitmap;
                    // At 0 degrees the bitmap is taken as is. Otherwise the matrix rotates it, so
                    // a 640x480 frame at 90 degrees becomes 480x640.
                    if (rotationDegrees == 0) {
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    }

                    // Rotation 0 is passed because the pixels are already upright; passing
                    // rotationDegrees again would rotate the image twice.
                    inputImage = InputImage.fromBitmap(rotatedBitmap, 0);
                } else {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
            } else {
                Image.Plane[] yuvPlanes = mediaImage.getPlanes();
                int planeCount = yuvPlanes.length;

                // Each plane buffer is rewound so the scanner reads it from its start.
                for (int i = 0; i < planeCount; ++i) {
                    Image.Plane plane = yuvPlanes[i];
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }

                // The YUV frame is wrapped with its rotation, and the scanner applies that
                // rotation itself.
                inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees);
                // Estimates a 4:2:0 frame as 1.5 times the luma plane. For example, a Y plane with
                // limit 307200 gives 307200 * 3 / 2 = 460800.
                inputImageSize = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            // Format, width and height come from the camera image, not the rotated bitmap, so a
            // rotated JPEG is logged with its unrotated dimensions.
            int inputImageFormat = mediaImage.getFormat();
            int inputImageHeight = mediaImage.getHeight();
            int inputImageWidth = mediaImage.getWidth();
            UsageLogger usageLogger;
            // The lookup holds the UsageLoggerRegistry class lock, which serialises access to the
            // registry's static map with other threads that use it.
            synchronized (UsageLoggerRegistry.class) {
                byte flags = 1 | 2;
                if (flags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((flags & 1) == 0) {
                        sb.append(" enableFirelog");
                    }

                    if ((flags & 2) == 0) {
                        sb.append(" firelogEventType");
                    }

                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }

                String libraryName = "vision-common";
                // These options are the key for the lookup in the shared map below.
                UsageLoggingOptions loggingOptions = new UsageLoggingOptions(libraryName, true, 1);
                // The loggers map is created once under the class lock; the nested lock on the same
                // class is re-entrant.
                synchronized (UsageLoggerRegistry.class) {
                    if (UsageLoggerRegistry.loggers == null) {
                        UsageLoggerRegistry.loggers = new UsageLoggerMap();
                    }

                    usageLogger = UsageLoggerRegistry.loggers.get(loggingOptions);
                }
            }

            long inputImageConstructionDurationMs = SystemClock.elapsedRealtime() - inputImageConstructionStartMs;
            UsageEventType eventType = UsageEventType.INPUT_IMAGE_CONSTRUCTION;
            long elapsedMs = SystemClock.elapsedRealtime();
            // Holds the elapsed-realtime of the last report for each event type; null means this
            // type has never been reported.
            Long lastLoggedMs = usageLogger.lastLoggedMs.get(eventType);
            // Input image statistics are reported at most once every 30 seconds
            if (lastLoggedMs == null || elapsedMs - lastLoggedMs > TimeUnit.SECONDS.toMillis(30L)) {
                // For example, with the last report at 10000 ms, a frame at 35000 ms is skipped
                // because 25000 is not over 30000, while a frame at 41000 ms is logged.
                usageLogger.lastLoggedMs.put(eventType, elapsedMs);
                InputImageInfo.Builder imageInfoBuilder = new InputImageInfo.Builder();
                LoggedImageFormat imageFormat;
                // JPEG has no case here and is reported as UNKNOWN_FORMAT.
                switch (inputImageFormat) {
                    case InputImage.IMAGE_FORMAT_BITMAP:
                        imageFormat = LoggedImageFormat.BITMAP;
                        break;
                    case ImageFormat.NV16:
                        imageFormat = LoggedImageFormat.NV16;
                        break;
                    case ImageFormat.NV21:
                        imageFormat = LoggedImageFormat.NV21;
                        break;
                    case ImageFormat.YUV_420_888:
                        imageFormat = LoggedImageFormat.YUV_420_888;
                        break;
                    case ImageFormat.YV12:
                        imageFormat = LoggedImageFormat.YV12;
                        break;
                    default:
                        imageFormat = LoggedImageFormat.UNKNOWN_FORMAT;
                }

                imageInfoBuilder.format = imageFormat;
                imageInfoBuilder.source = LoggedImageSource.ANDROID_MEDIA_IMAGE;
                // The masks clear the sign bit, so a negative value becomes non-negative; for
                // example, -1 & 0x7fffffff is 2147483647.
                imageInfoBuilder.sizeBytes = inputImageSize & 0x7fffffff;
                imageInfoBuilder.height = inputImageHeight & 0x7fffffff;
                imageInfoBuilder.width = inputImageWidth & 0x7fffffff;
                imageInfoBuilder.durationMs = inputImageConstructionDurationMs & 0x7fffffffffffffffL;
                imageInfoBuilder.rotationDegrees = rotationDegrees & 0x7fffffff;
                InputImageInfo imageInfo = new InputImageInfo(imageInfoBuilder);
                UsageEventData firelogEventProto = new UsageEventData();
                firelogEventProto.inputImageInfo = imageInfo;
                UsageEvent firelogEvent = new UsageEvent(firelogEventProto);
                // Uses the version the logger holds when present, otherwise the library's version.
                String libraryVersion = usageLogger.version.isPresent() ? usageLogger.version.get() : LibraryVersion.getInstance().getVersion(usageLogger.libraryName);
                Executor executor = MLTaskExecutor.workerThreadExecutor();
                Runnable logTask = new UsageEventTask(usageLogger, firelogEvent, libraryVersion);
                // Logging runs on ML Kit's worker thread, not on the analysis thread.
                executor.execute(logTask);
            }

            // Scanning is asynchronous: analyze returns at once, and the listeners below run when
            // the task finishes.
            this.scanner.process(inputImage)
                    .addOnSuccessListener((barcodes) -> {
                        // Each barcode in a frame gets its own listener call, so two codes give
                        // two calls and an empty list gives none.
                        for (Barcode barcode : barcodes) {
                            String rawValue = barcode.getRawValue();
                            if (rawValue == null) {
                                // A null raw value becomes an empty string, so the listener always
                                // receives a non-null String.
                                rawValue = "";
                            }
                            this.barcodeListener.invoke(rawValue);
                        }
                    })
                    .addOnFailureListener((it) -> {
                    })
                    .addOnCompleteListener((it) -> {
                        // Runs after both success and failure. CameraX does not deliver the next
                        // frame to this analyzer until this one is closed.
                        imageProxy.close();
                    });
        }
    }
}
