/*
 * Runs once the camera provider future can be read. It takes the provider and builds a preview use
 * case that draws into the given view. It also builds an analysis use case whose analyzer passes
 * decoded barcodes to a BarcodeHandler, then binds both to the lifecycle owner on the default back
 * camera. The controller's executor must be assigned before this runs, or an exception is thrown.
 */
package app.scanner;

import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.lifecycle.LifecycleOwner;

import app.common.BarcodeAnalyzer;

import androidx.camera.view.PreviewView;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.CameraSelector;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBindTask implements Runnable {

    public final ListenableFuture cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final ScannerController controller;
    public final Function1 onBarcode;

    public CameraBindTask(ListenableFuture cameraProviderFuture, LifecycleOwner lifecycleOwner, PreviewView previewView, ScannerController controller, Function1 onBarcode) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.controller = controller;
        this.onBarcode = onBarcode;
    }

    @Override
    public final void run() {
        try {
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifeCycleOwner");
            Intrinsics.checkNotNullParameter(previewView, "$qrScannerView");
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(onBarcode, "$searchBarcode");

            // get blocks until the future completes; if the future failed, the exception it throws
            // leaves run through the outer catch.
            Object providerResult = cameraProviderFuture.get();
            Intrinsics.checkNotNullExpressionValue(providerResult, "cameraProviderFuture.get()");
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) providerResult;
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();

            // The controller's constructor never sets this executor, so null here means nothing
            // assigned it and the analyzer would have no thread to run on.
            ExecutorService executorService = controller.executor;
            if (executorService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            }

            // The handler captures this same provider so that it can unbind everything after the
            // first barcode is found.
            BarcodeAnalyzer analyzer = new BarcodeAnalyzer(new BarcodeHandler(controller, onBarcode, cameraProvider));
            // Attach the analyzer and its executor to the analysis use case
            imageAnalysis.setAnalyzer(executorService, analyzer);

            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");

            try {
                // Unbinding first clears any use cases bound earlier; a failed bind is only
                // logged, and the task then returns normally without a running camera.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
            } catch (Exception e) {
                Log.e("PreviewUseCase", "Binding failed! :(", e);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones from get included, escapes run unchanged, since
            // Runnable.run cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
