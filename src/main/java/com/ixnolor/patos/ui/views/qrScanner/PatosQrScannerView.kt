/*
 * Hosts a camera preview with a square scan-frame overlay on top of it, and starts QR scanning
 * through that preview. The init block inflates the container layout and styles the overlay from
 * display density. It then adds the preview first and the overlay second, so the overlay is
 * stacked above. startScanner must run before scanQrCode: it stores the lifecycle owner, attaches
 * a ScanViewSizer to the preview's layout pass and gives the ScannerController an executor.
 * scanQrCode waits for the camera provider, then hands binding to a CameraBindTask along with the
 * barcode callback.
 */
package com.ixnolor.patos.ui.views.qrScanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.ixnolor.patos.ks.R
import androidx.camera.view.PreviewView
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref.IntRef
import kotlin.math.roundToInt
import app.scanner.ScanOverlayView
import app.scanner.CameraBindTask
import app.scanner.ScannerController
import app.scanner.ScanViewSizer

class PatosQrScannerView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet, 0, 0) {

    // Created on first access
    private val scannerController by lazy { ScannerController(context) }
    private val scanOverlay by lazy { ScanOverlayView(context) }
    private val cameraPreviewView by lazy { PreviewView(context) }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.qr_scan_view_container, this, true)

        val metrics = context.resources.displayMetrics

        scanOverlay.apply {
            // 1:1 frame
            frameHeightRatio = 1f
            frameWidthRatio = 1f
            ScanOverlayView.refreshFrameRect(this)
            if (isLaidOut) {
                invalidate()
            }
            maskColor = ContextCompat.getColor(this.context, R.color.cameraBackground)
            frameColor = ContextCompat.getColor(this.context, R.color.cameraBackground)
            // These values are in dp and become pixels through density. At density 2.0 the
            // thickness is 0 px, the corners are 100 px long and the radius is 30 px.
            frameThickness = (metrics.density * 0).roundToInt()
            frameCornersSize = (metrics.density * 50).roundToInt()
            frameCornersRadius = (metrics.density * 15).roundToInt()
            frameSize = 0.70f
        }

        cameraPreviewView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        addView(cameraPreviewView)
        addView(scanOverlay)
    }

    /**
     * Only startScanner sets this, so calling scanQrCode before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifeCycleOwner: LifecycleOwner

    fun startScanner(
        constraintLayoutContainer: ConstraintLayout,
        lifeCycleOwner: LifecycleOwner,
        lottieAnimationView: LottieAnimationView
    ) {
        this.lifeCycleOwner = lifeCycleOwner
        scannerController.let {
            it.apply {
                // Both refs start at 0 and are handed to the ScanViewSizer together with the
                // container and the animation view.
                val containerWidth = IntRef()
                val containerHeight = IntRef()
                cameraPreviewView.viewTreeObserver.apply {
                    // Adding a listener to an observer that is no longer alive throws
                    // IllegalStateException, so the sizer is skipped in that case.
                    if (isAlive) {
                        addOnGlobalLayoutListener(
                            ScanViewSizer(
                                constraintLayoutContainer,
                                containerWidth,
                                containerHeight,
                                lottieAnimationView
                            )
                        )
                    }
                }
            }
            // Each call creates a new single-thread executor and replaces the one the controller
            // held before.
            it.executor = Executors.newSingleThreadExecutor()
        }
    }

    fun scanQrCode(onBarcode: (String) -> Unit) {
        val controller = scannerController
        val owner = lifeCycleOwner
        val previewView = cameraPreviewView
        val scanResultListener = ScanResultListener(onBarcode)

        val cameraProviderFuture = ProcessCameraProvider.getInstance(controller.context)
        val bindTask =
            CameraBindTask(
                cameraProviderFuture,
                owner,
                previewView,
                controller,
                scanResultListener
            )

        // The bind task runs only after the provider future completes, and it runs on the main
        // thread.
        cameraProviderFuture.addListener(bindTask, ContextCompat.getMainExecutor(controller.context))
    }

    /**
     * Wraps the callback in a class that implements the function type, and passes each scanned
     * string to onBarcode unchanged.
     */
    class ScanResultListener(val onBarcode: (String) -> Unit) : (String) -> Unit {
        override fun invoke(barcode: String) {
            onBarcode.invoke(barcode)
        }
    }

}
