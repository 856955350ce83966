/*
 * Acts as a one-argument callback that takes a decoded barcode string and passes only the first
 * one to the supplied consumer. It then unbinds every camera use case from the provider. The
 * controller's shared scanned flag makes all later calls do nothing.
 */
package app.scanner;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class BarcodeHandler extends Lambda implements Function1 {
    public final ScannerController controller;
    public final Function1<String, Unit> onBarcodeFound;
    public final ProcessCameraProvider cameraProvider;

    public BarcodeHandler(ScannerController controller, Function1<? super String, Unit> onBarcodeFound, ProcessCameraProvider cameraProvider) {
        super(1);
        this.controller = controller;
        this.onBarcodeFound = (Function1<String, Unit>) onBarcodeFound;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public final Object invoke(final Object value) {
        String barcode = (String) value;
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // compareAndSet moves the flag from false to true for exactly one caller, so concurrent or
        // later frames skip both the callback and the unbind.
        if (this.controller.scanned.compareAndSet(false, true)) {
            this.onBarcodeFound.invoke(barcode);
            this.cameraProvider.unbindAll();
        }
        return Unit.INSTANCE;
    }
}
