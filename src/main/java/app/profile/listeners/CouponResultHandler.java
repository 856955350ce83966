/*
 * Handles the result of checking a manually entered coupon code, which arrives as a success flag,
 * the code and an error string resource. On success the code goes to the view model's QR code
 * check. On failure the error text is resolved, the check button is enabled again, the loading
 * view is hidden and the message is shown.
 */
package app.profile.listeners;

import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment;
import com.ixnolor.patos.utils.MaImageView;

import app.common.ExtensionsKt;

import app.viewmodel.CheckQrCodeCoroutineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CouponResultHandler extends Lambda implements Function3 {
    public final QrScanFragment fragment;

    public CouponResultHandler(QrScanFragment fragment) {
        // The arity of 3 matches the three boxed arguments that invoke unpacks.
        super(3);
        this.fragment = fragment;
    }

    public final Object invoke(Object successArg, Object codeArg, Object errorResArg) {
        boolean success = ((Boolean) successArg).booleanValue();
        String code = (String) codeArg;
        int errorRes = ((Number) errorResArg).intValue();
        if (success) {
            CheckQrCodeCoroutineKt.checkQrCode(fragment.getViewModel(), code);
        } else {
            // Shows the error and lets the user try again
            String message = fragment.requireContext().getString(errorRes);
            fragment.binding.viewManualCouponCode.btnCheckCouponCode.setEnabled(true);
            MaImageView loadingView = fragment.binding.viewManualCouponCode.loadingView;
            ExtensionsKt.hideView(loadingView);
            fragment.binding.viewManualCouponCode.txtViewError.setText(message);
        }
        return Unit.INSTANCE;
    }
}
