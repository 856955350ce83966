/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl (see
 * BarcodeScanning): the barcode scanner client as the analyzer builds it from its parts; the
 * scanning is BarcodeScanning's client.
 */
package com.google.mlkit.vision.barcode.internal;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

public final class BarcodeScannerImpl implements BarcodeScanner {
    /** The default options: every barcode format. */
    public static final BarcodeScannerOptions DEFAULT_OPTIONS = new BarcodeScannerOptions();

    private final BarcodeScanner client = BarcodeScanning.getClient();

    /**
     * The delegate, executor and logger are dropped here, unlike ML Kit, whose scanner detects
     * through the delegate on that executor.
     */
    public BarcodeScannerImpl(BarcodeScannerDelegate delegate, Executor executor, BarcodeScanningLogger logger) {
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        return client.process(image);
    }
}
