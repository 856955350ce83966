/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScannerOptions (see
 * BarcodeScanning): the barcode formats a scanner looks for; the stand-in's scanner reads them all.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
}
