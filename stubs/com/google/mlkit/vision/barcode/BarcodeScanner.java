/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (see BarcodeScanning): the
 * barcode detector client.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** Finds the barcodes in the image in the background; the Task's listeners run on the main thread. */
    Task<List<Barcode>> process(InputImage image);
}
