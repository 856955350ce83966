/*
 * Holds the camera page's views: the scan container, a Lottie loading animation and the
 * PatosQrScannerView. The container acts as the root, but this binding does not implement
 * ViewBinding and has no getRoot().
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.ixnolor.patos.ui.views.qrScanner.PatosQrScannerView;

/**
 * Views of view_qr_camera, the camera page included in fragment_scan_qr.
 */
public final class QrCameraBinding {
    public final ConstraintLayout cameraScanContainer;
    public final LottieAnimationView lottieLoadingQr;
    public final PatosQrScannerView qrScannerView;

    public QrCameraBinding(ConstraintLayout cameraScanContainer, LottieAnimationView lottieLoadingQr, PatosQrScannerView qrScannerView) {
        this.cameraScanContainer = cameraScanContainer;
        this.lottieLoadingQr = lottieLoadingQr;
        this.qrScannerView = qrScannerView;
    }
}
