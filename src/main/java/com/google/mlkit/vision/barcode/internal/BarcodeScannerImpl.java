package com.google.mlkit.vision.barcode.internal;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

/** ML Kit's barcode scanner client as the code builds it from its parts; the scanning is BarcodeScanning's client. */
public final class BarcodeScannerImpl implements BarcodeScanner {
    /** The default options: every barcode format. */
    public static final qg.b_2 u = new qg.b_2();

    private final BarcodeScanner client = BarcodeScanning.getClient();

    public BarcodeScannerImpl(tg.g_2 delegate, Executor executor, sb.ib_2 logger) {
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        return client.process(image);
    }
}
