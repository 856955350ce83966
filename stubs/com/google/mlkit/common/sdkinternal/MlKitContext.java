/*
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MlKitContext (ML Kit is not served):
 * the registry of ML Kit's components, as far as the barcode analyzer reaches it.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;

public final class MlKitContext {
    private static final MlKitContext INSTANCE = new MlKitContext();

    private final BarcodeScannerFactory barcodeScannerFactory = new BarcodeScannerFactory();

    private MlKitContext() {}

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    /** The registered component of this type. */
    public <T> T get(Class<T> type) {
        return type.cast(barcodeScannerFactory);
    }
}
