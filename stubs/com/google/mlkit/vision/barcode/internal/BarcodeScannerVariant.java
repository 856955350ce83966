/*
 * Stand-in for ML Kit's check of which barcode-scanning variant is in the app (ML Kit is not
 * served).
 */
package com.google.mlkit.vision.barcode.internal;

public final class BarcodeScannerVariant {
    private BarcodeScannerVariant() {}

    /** Whether the bundled variant is in the app (the stand-in's scanner is bundled). */
    public static boolean isBundled() {
        return true;
    }
}
