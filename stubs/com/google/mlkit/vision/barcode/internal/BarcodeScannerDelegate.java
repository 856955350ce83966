/*
 * Stand-in for ML Kit's barcode-scanner task delegate (ML Kit is not served): the type
 * BarcodeScannerImpl is built with.
 */
package com.google.mlkit.vision.barcode.internal;

public final class BarcodeScannerDelegate {
}
