/*
 * Stand-in for ML Kit's barcode-scanner factory component (ML Kit is not served): a scanner
 * delegate per options, and the executor selector.
 */
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class BarcodeScannerFactory {
    public final LazyInstanceMap<BarcodeScannerOptions, BarcodeScannerDelegate> delegates = new LazyInstanceMap<BarcodeScannerOptions, BarcodeScannerDelegate>() {
        @Override
        protected BarcodeScannerDelegate create(BarcodeScannerOptions options) {
            return new BarcodeScannerDelegate();
        }
    };
    public final ExecutorSelector executorSelector = new ExecutorSelector();
}
