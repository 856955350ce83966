package app.profile.listeners;

import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment;
import com.ixnolor.patos.utils.MaImageView;

import databinding.CouponCodeBinding;

import app.common.ExtensionsKt;

import core.VoidResult;

import function.TriFunction;

import lambda.BaseLambda;

import viewbinding.BindingHolder;

/**
 * Called with a success flag, the coupon code and a string resource id for the error message.
 */
public final class CouponResultHandler extends BaseLambda implements TriFunction {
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
            fragment.getViewModel().applyCouponCode(str);
        } else {
            // Shows the error and lets the user try again
            String string = fragment.requireContext().getString(errorRes);
            BindingHolder binding = fragment.binding;
            ((CouponCodeBinding) binding.viewManualCouponCode).submitButton.setEnabled(true);
            BindingHolder loadingBinding = fragment.binding;
            MaImageView loadingView = ((CouponCodeBinding) loadingBinding.viewManualCouponCode).loadingView;
            ExtensionsKt.hideView(loadingView);
            BindingHolder errorBinding = fragment.binding;
            ((CouponCodeBinding) errorBinding.viewManualCouponCode).errorText.setText(string);
        }
        return VoidResult.INSTANCE;
    }
}
