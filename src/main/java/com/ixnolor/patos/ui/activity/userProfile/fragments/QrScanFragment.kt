/*
 * Runs a scan screen in a ViewFlipper that leads from code entry to a prize wheel and its result
 * dialogs. onCreateView looks up every view by id, builds the binding objects, and fails at once
 * if a view is missing. onViewCreated then registers the observers and, depending on the country,
 * starts either the camera scanner or manual coupon entry. Codes go to an activity-shared
 * ScanQrCodeViewModel, and two of its live data streams drive the rest: a non-null barcode is
 * checked, and the check's result opens either the wheel or an invalid-code dialog. Spinning the
 * wheel ends in a winner or loser dialog, and the invalid dialog's button finishes the host
 * activity.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments

import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.userProfile.UserProfileActivity
import com.ixnolor.patos.ui.views.qrScanner.PatosQrScannerView
import com.ixnolor.patos.utils.MaImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.dialogs.QrInvalidDialog
import app.viewmodel.ScanQrCodeViewModel
import app.common.CountryCode
import app.common.hideView
import app.common.showView
import app.dialogs.DialogButtonListener
import app.common.ServerStatus
import app.dialogs.LoserDialog
import app.dialogs.WinnerDialog
import app.model.WheelState
import app.profile.listeners.ClickActionListener
import app.profile.listeners.LoserDialogFinisher
import app.profile.listeners.WinnerDialogFinisher
import app.viewmodel.checkQrCode
import app.home.handlers.MultiActionClickListener
import rubikstudio.library.model.LuckyItem
import viewbinding.ScanFragmentBinding
import databinding.CouponCodeBinding
import databinding.LuckyWheelBinding
import databinding.QrCameraBinding
import rubikstudio.library.LuckyWheelView
import base.BaseFragment
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The MediaPlayer outlives view re-creation: it is stopped when the view is destroyed but released
 * only in onDestroy.
 */
class QrScanFragment: BaseFragment () {
    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    lateinit var binding: ScanFragmentBinding

    companion object {
        /**
         * Same value as the flipper child that onViewCreated displays first.
         */
        const val initialIndex = 0
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state outlives this
     * fragment's view and is shared with the activity's other users of ScanQrCodeViewModel.
     */
    val viewModel: ScanQrCodeViewModel by sharedViewModel()

    /**
     * Created on first access, which may be the first onPause; with looping off, playback does not
     * repeat.
     */
    val mediaPlayer by lazy {
        MediaPlayer().apply {
            isLooping = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_scan_qr, container, false)

        // getResourceName turns the int id into its full name, ending in ':id/viewFlipper' for
        // example, so the message says which view is absent.
        fun missingViewError(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(rootView, R.id.viewFlipper)
            ?: throw missingViewError(rootView, R.id.viewFlipper)

        // Lucky wheel component
        val luckyWheelContainer = ViewBindings.findChildViewById<View>(rootView, R.id.viewLuckyWheel)
            ?: throw missingViewError(rootView, R.id.viewLuckyWheel)
        // Wheel children are looked up inside their own container, not the root, because textView,
        // textViewBottomLbl and txtMessage also exist in the coupon layout and a root-wide search
        // could return the wrong one.
        val btnRotateWheel = ViewBindings.findChildViewById<MaterialButton>(luckyWheelContainer, R.id.btnRotateWheel)
            ?: throw missingViewError(luckyWheelContainer, R.id.btnRotateWheel)
        val wheelView = ViewBindings.findChildViewById<LuckyWheelView>(luckyWheelContainer, R.id.luckyWheelView)
            ?: throw missingViewError(luckyWheelContainer, R.id.luckyWheelView)
        val wheelTextView = ViewBindings.findChildViewById<TextView>(luckyWheelContainer, R.id.textView)
            ?: throw missingViewError(luckyWheelContainer, R.id.textView)
        val wheelBottomLabel = ViewBindings.findChildViewById<TextView>(luckyWheelContainer, R.id.textViewBottomLbl)
            ?: throw missingViewError(luckyWheelContainer, R.id.textViewBottomLbl)
        val wheelMessage = ViewBindings.findChildViewById<TextView>(luckyWheelContainer, R.id.txtMessage)
            ?: throw missingViewError(luckyWheelContainer, R.id.txtMessage)
        // This cast throws ClassCastException if the wheel layout's root is not a
        // ConstraintLayout.
        val luckyWheelBinding = LuckyWheelBinding(
            luckyWheelContainer as ConstraintLayout,
            btnRotateWheel,
            wheelView,
            wheelTextView,
            wheelBottomLabel,
            wheelMessage
        )

        // Manual coupon entry view
        val manualCouponView = ViewBindings.findChildViewById<View>(rootView, R.id.viewManualCouponCode)
            ?: throw missingViewError(rootView, R.id.viewManualCouponCode)
        val btnCheckCouponCode = ViewBindings.findChildViewById<MaterialButton>(manualCouponView, R.id.btnCheckCouponCode)
            ?: throw missingViewError(manualCouponView, R.id.btnCheckCouponCode)
        // Lookups whose result is dropped only assert that the view exists, so a layout lacking
        // one fails here with the view's name instead of somewhere later.
        ViewBindings.findChildViewById<ConstraintLayout>(manualCouponView, R.id.constraintLayoutErrorAndLoading)
            ?: throw missingViewError(manualCouponView, R.id.constraintLayoutErrorAndLoading)
        val editTexCouponCode = ViewBindings.findChildViewById<TextInputEditText>(manualCouponView, R.id.editTexCouponCode)
            ?: throw missingViewError(manualCouponView, R.id.editTexCouponCode)
        ViewBindings.findChildViewById<TextInputLayout>(manualCouponView, R.id.inputEditCouponCode)
            ?: throw missingViewError(manualCouponView, R.id.inputEditCouponCode)
        val loadingView = ViewBindings.findChildViewById<MaImageView>(manualCouponView, R.id.loadingView)
            ?: throw missingViewError(manualCouponView, R.id.loadingView)
        ViewBindings.findChildViewById<TextView>(manualCouponView, R.id.textView)
            ?: throw missingViewError(manualCouponView, R.id.textView)
        ViewBindings.findChildViewById<TextView>(manualCouponView, R.id.textViewBottomLbl)
            ?: throw missingViewError(manualCouponView, R.id.textViewBottomLbl)
        ViewBindings.findChildViewById<TextView>(manualCouponView, R.id.txtMessage)
            ?: throw missingViewError(manualCouponView, R.id.txtMessage)
        val txtViewError = ViewBindings.findChildViewById<TextView>(manualCouponView, R.id.txtViewError)
            ?: throw missingViewError(manualCouponView, R.id.txtViewError)
        // Only four of the coupon views go into the binding; the others were only checked for
        // presence above.
        val manualCouponBinding = CouponCodeBinding(btnCheckCouponCode, editTexCouponCode, loadingView, txtViewError)

        // QR scanner view
        val qrCameraView = ViewBindings.findChildViewById<View>(rootView, R.id.viewQrCamera)
            ?: throw missingViewError(rootView, R.id.viewQrCamera)
        // The scanner layout's own root is the container later handed to startScanner.
        val cameraScanContainer = qrCameraView as ConstraintLayout
        ViewBindings.findChildViewById<Guideline>(qrCameraView, R.id.guidelineBottom)
            ?: throw missingViewError(qrCameraView, R.id.guidelineBottom)
        ViewBindings.findChildViewById<Guideline>(qrCameraView, R.id.guidelineLeft)
            ?: throw missingViewError(qrCameraView, R.id.guidelineLeft)
        ViewBindings.findChildViewById<Guideline>(qrCameraView, R.id.guidelineRgit)
            ?: throw missingViewError(qrCameraView, R.id.guidelineRgit)
        ViewBindings.findChildViewById<Guideline>(qrCameraView, R.id.guidelineTop)
            ?: throw missingViewError(qrCameraView, R.id.guidelineTop)
        val lottieLoadingQr = ViewBindings.findChildViewById<LottieAnimationView>(qrCameraView, R.id.lottieLoadingQr)
            ?: throw missingViewError(qrCameraView, R.id.lottieLoadingQr)
        val qrScannerView = ViewBindings.findChildViewById<PatosQrScannerView>(qrCameraView, R.id.qrScannerView)
            ?: throw missingViewError(qrCameraView, R.id.qrScannerView)
        ViewBindings.findChildViewById<TextView>(qrCameraView, R.id.textView37)
            ?: throw missingViewError(qrCameraView, R.id.textView37)
        ViewBindings.findChildViewById<TextView>(qrCameraView, R.id.textView38)
            ?: throw missingViewError(qrCameraView, R.id.textView38)
        val qrCameraBinding = QrCameraBinding(cameraScanContainer, lottieLoadingQr, qrScannerView)

        // The fragment's layout root must be a RelativeLayout, or this cast throws.
        val root = rootView as RelativeLayout
        binding = ScanFragmentBinding(
            root,
            viewFlipper,
            luckyWheelBinding,
            manualCouponBinding,
            qrCameraBinding
        )

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // With no view the host activity is finished. Any exception during setup is logged and
            // also finishes it.
            if (this.view != null) {
                // Observers go first; because the live data is activity-scoped, a newly added
                // observer also receives whatever value it last held, for example from an earlier
                // visit to this screen.
                setupObservers()

                if (activity != null) {
                    // This only loads the animation asset; this fragment plays it when
                    // barcodeLiveData delivers a non-null code.
                    binding.viewQrCamera.lottieLoadingQr.setAnimation("qr_scann.json")
                    // Child 0 stays on screen for the camera path, since startCameraScanner does
                    // not change the flipper; showManualCouponEntry moves to child 2 and showWheel
                    // to child 1.
                    binding.viewFlipper.displayedChild = 0
                }

                // XK gets manual coupon entry, everywhere else the camera scanner
                if (CountryCode.current().getCountry() == "XK") {
                    showManualCouponEntry()
                } else {
                    startCameraScanner()
                }

            } else {
                activity?.finish()
            }
        }catch (e: Exception) {
            // e.message can be null; toString() turns that into the text "null" instead of
            // failing.
            Log.e("QrScanFrg", e.message.toString())
            activity?.finish()
        }
    }

    override fun onPause() {
        // Accessing the lazy player here creates it if nothing has used it yet.
        mediaPlayer.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        mediaPlayer.stop()
        // Clean up lucky wheel
        binding.viewLuckyWheel.luckyWheelView.apply {
            // Clearing the children and the selection listener drops the listener set in
            // showWheel, which holds this fragment and the wheel state, together with the view.
            removeAllViews()
            removeCallbacks {}
            setLuckyRoundItemSelectedListener(null)
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Release happens only here, after the last stop in onDestroyView; the player cannot be
        // used afterwards.
        mediaPlayer.release()
        super.onDestroy()
    }

    fun setupObservers() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and registered again on the next onViewCreated.
        viewModel.barcodeLiveData.observe(viewLifecycleOwner) { qrCode ->
            if (qrCode != null) {
                binding.viewQrCamera.lottieLoadingQr.playAnimation()
                // The code is checked; the result arrives through wheelDataLiveData.
                viewModel.checkQrCode(qrCode)
            } else {
                showInvalidQrDialog( getString(R.string.qr_error))
                binding.viewQrCamera.lottieLoadingQr.cancelAnimation()
            }
        }
        // The title is set once each time the view is created, not on each emission.
        setTitle(getString(R.string.scan_qr))

        // A null result opens the dialog; a served code shows its wheel, any other end status the
        // invalid dialog.
        viewModel.wheelDataLiveData.observe(viewLifecycleOwner){ wheelResult ->
            val scanResult = wheelResult?.scanCodeResult
            if (wheelResult == null) {
                showInvalidQrDialog(getString(R.string.scan_qr_fail))
            } else if (scanResult?.status == ServerStatus.SERVER_SUCCESS && scanResult.wheelState != null) {
                showWheel(scanResult.wheelState)
            } else if (scanResult != null && scanResult.status != ServerStatus.SERVER_LOADING) {
                // A code the check refused gets qr_error; a request that failed, scan_qr_fail.
                val refused = scanResult.status.name.startsWith("QR_") || scanResult.status.name.startsWith("CAMPAIGN_")
                // A status whose name starts with QR_ or CAMPAIGN_ counts as refused.
                // SERVER_SUCCESS without a wheel state also lands here and, matching neither
                // prefix, gets scan_qr_fail. SERVER_LOADING, and a result without scanCodeResult,
                // show nothing.
                showInvalidQrDialog(getString(if (refused) R.string.qr_error else R.string.scan_qr_fail))
            }
        }
    }

    /** Shows the wheel's slices; the rotate button spins it to the won slot, then the result dialog shows. */
    fun showWheel(wheelState: WheelState) {
        // Shows the wheel's label and turns on the host's close confirmation before the wheel
        // appears.
        showWheelResult()
        binding.viewFlipper.displayedChild = 1
        val wheelView = binding.viewLuckyWheel.luckyWheelView
        // Each slice becomes one LuckyItem in the same order, carrying only its title and color.
        wheelView.setData(wheelState.wheelData.wheelData.map { slice -> LuckyItem().apply { topText = slice.title; color = slice.color } })
        wheelView.setLuckyRoundItemSelectedListener(object : LuckyWheelView.LuckyRoundItemSelectedListener{
            override fun LuckyRoundItemSelected(index: Int) {
                // The dialog depends on wheelState's isWinner flag, which is fixed before the
                // spin; the index the wheel lands on is not consulted.
                if (wheelState.wheelData.isWinner) {
                    (activity as? UserProfileActivity)?.setKonfettiActive(true)
                    WinnerDialog().apply { result = wheelState.gift; navigator = WinnerDialogFinisher(this) }.show(childFragmentManager, "WinnerDialog")
                } else {
                    LoserDialog().apply { content = wheelState.campaignSettings?.loserDialog; navigator = LoserDialogFinisher(this) }.show(childFragmentManager, "LoserDialog")
                }
            }
        })
        binding.viewLuckyWheel.btnRotateWheel.setOnClickListener(ClickActionListener(this, wheelState, 0))
    }

    fun showWheelResult() {
        binding.viewLuckyWheel.textView.showView()
        (activity as? UserProfileActivity)?.let {
            // Set on every wheel or invalid-dialog display; nothing in this class sets it back to
            // false.
            it.closeConfirmationEnabled = true
        }
    }

    /**
     * True while manual coupon entry is shown and false for the camera scanner; only the two start
     * methods below set it.
     */
    var manualMode = false

    fun startCameraScanner(){
        manualMode = false

        binding.viewQrCamera.let { qrViewBinding ->
            qrViewBinding.qrScannerView.let { patosQrView ->
                patosQrView.startScanner(qrViewBinding.cameraScanContainer, this, qrViewBinding.lottieLoadingQr)
                // Decoded codes go straight to searchBarcode; this callback does nothing else with
                // them.
                patosQrView.scanQrCode(onBarcode = { qrCode ->

                    viewModel.searchBarcode(qrCode)
                })
            }
        }
    }

    fun showManualCouponEntry() {
        manualMode = true
        binding.viewFlipper.displayedChild = 2

        binding.viewManualCouponCode.loadingView.let {
            // The animated drawable is loaded now but kept hidden; nothing in this method shows
            // it.
            it.load(R.drawable.loading, withRequestOptions = false)
            it.hideView()
        }

        // Empty and non-alphanumeric codes are refused before the check.
        binding.viewManualCouponCode.btnCheckCouponCode.setOnClickListener(MultiActionClickListener(this, 1))
    }

    fun showInvalidQrDialog(messageText: String) {
        // The scanning animation is hidden, not just cancelled, so it is gone from behind the
        // dialog.
        binding.viewQrCamera.lottieLoadingQr.hideView()
        showWheelResult()
        QrInvalidDialog().apply {
            helper = object : DialogButtonListener() {
                override fun onPositiveClick() {
                    // this@apply is the dialog, so this finishes the activity the dialog is
                    // attached to, which is this fragment's host.
                    this@apply.activity?.finish()
                }
            }
            show(this@QrScanFragment.childFragmentManager, "QrInvalidDialog")
            // show() commits its fragment transaction asynchronously, so the dialog is not yet
            // built when the message is assigned here.
            message = messageText
        }
    }
}
