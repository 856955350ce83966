/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (see BarcodeScanning): one
 * barcode found in an image.
 */
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    /**
     * Only the raw value is kept here, unlike ML Kit's Barcode, which also gives the format and
     * bounds.
     */
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The barcode's value as encoded. */
    public String getRawValue() {
        return rawValue;
    }
}
