/*
 * Stand-in for ML Kit's usage logger of the barcode-scanning library (ML Kit is not served): one
 * per library name.
 */
package com.google.mlkit.vision.barcode.internal;

public final class BarcodeScanningLogger {
    public final String libraryName;

    private BarcodeScanningLogger(String libraryName) {
        this.libraryName = libraryName;
    }

    /** The logger for this library name. */
    public static BarcodeScanningLogger forLibrary(String libraryName) {
        return new BarcodeScanningLogger(libraryName);
    }
}
