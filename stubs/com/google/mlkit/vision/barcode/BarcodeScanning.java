/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (the served
 * barcode-scanning AAR decodes in a native Android library that does not load on the JVM under
 * Robolectric): the scanner hands the decoding to ZXing (com.google.zxing:core), over the
 * luminance of the image (a camera Image's plane 0, or a Bitmap's pixels). An image without a
 * barcode gives an empty list.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DECODER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "BarcodeScanning");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private BarcodeScanning() {
    }

    /** A scanner for every barcode format. */
    public static BarcodeScanner getClient() {
        return image -> Tasks.call(DECODER, () -> decode(luminance(image)));
    }

    /**
     * The image's rotation is not applied here, where ML Kit turns the image by it before
     * detecting.
     */
    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        Image mediaImage = image.getMediaImage();
        Image.Plane luma = mediaImage.getPlanes()[0];
        int rowStride = luma.getRowStride();
        ByteBuffer buffer = luma.getBuffer().duplicate();
        buffer.rewind();
        byte[] data = new byte[rowStride * mediaImage.getHeight()];
        buffer.get(data, 0, Math.min(data.length, buffer.remaining()));
        return new PlanarYUVLuminanceSource(data, rowStride, mediaImage.getHeight(), 0, 0,
                mediaImage.getWidth(), mediaImage.getHeight(), false);
    }

    private static List<Barcode> decode(LuminanceSource source) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
            for (Result result : results) {
                barcodes.add(new Barcode(result.getText()));
            }
        } catch (NotFoundException e) {
            // no barcode in the image
        }
        return barcodes;
    }
}
