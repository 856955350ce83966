/*
 * Callers reach each page's own views through its nested binding, for example viewQrCamera, and
 * switch between pages through viewFlipper. Every view and nested binding is supplied by the
 * caller.
 */
package viewbinding;

import android.widget.RelativeLayout;
import android.widget.ViewFlipper;
import databinding.CouponCodeBinding;
import databinding.LuckyWheelBinding;
import databinding.QrCameraBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_scan_qr: the flipper and its three included pages.
 */
public final class ScanFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ViewFlipper viewFlipper;
    public final LuckyWheelBinding viewLuckyWheel;
    public final CouponCodeBinding viewManualCouponCode;
    public final QrCameraBinding viewQrCamera;

    public ScanFragmentBinding(RelativeLayout rootView, ViewFlipper viewFlipper, LuckyWheelBinding viewLuckyWheel, CouponCodeBinding viewManualCouponCode, QrCameraBinding viewQrCamera) {
        this.rootView = rootView;
        this.viewFlipper = viewFlipper;
        this.viewLuckyWheel = viewLuckyWheel;
        this.viewManualCouponCode = viewManualCouponCode;
        this.viewQrCamera = viewQrCamera;
    }

    /**
     * The ViewBinding contract's root is the RelativeLayout given to the constructor.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
