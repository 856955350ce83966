package app.profile.listeners;

import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment;
import com.ixnolor.patos.utils.MaImageView;

import databinding.CouponCodeBinding;

import app.common.ExtensionsKt;

import app.viewmodel.CheckQrCodeCoroutineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import viewbinding.ScanFragmentBinding;

/**
 * Called with a success flag, the coupon code and a string resource id for the error message.
 */
public final class CouponResultHandler extends Lambda implements Function3 {
    public final QrScanFragment fragment;

    public CouponResultHandler(QrScanFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    public final Object invoke(Object obj, Object value, Object obj3) {
        // A null flag throws NullPointerException when unboxed.
        boolean boolValue = ((Boolean) obj).booleanValue();
        String str = (String) value;
        int errorRes = ((Number) obj3).intValue();
        if (boolValue) {
            // On success the submit button and loading view are left as they are.
            CheckQrCodeCoroutineKt.checkQrCode(fragment.getViewModel(), str);
        } else {
            // Shows the error and lets the user try again
            String string = fragment.requireContext().getString(errorRes);
            ScanFragmentBinding binding = fragment.binding;
            ((CouponCodeBinding) binding.viewManualCouponCode).btnCheckCouponCode.setEnabled(true);
            ScanFragmentBinding loadingBinding = fragment.binding;
            MaImageView loadingView = ((CouponCodeBinding) loadingBinding.viewManualCouponCode).loadingView;
            ExtensionsKt.hideView(loadingView);
            ScanFragmentBinding errorBinding = fragment.binding;
            ((CouponCodeBinding) errorBinding.viewManualCouponCode).txtViewError.setText(string);
        }
        return Unit.INSTANCE;
    }
}
