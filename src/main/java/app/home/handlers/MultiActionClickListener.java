/*
 * Dispatches a click to one of four actions chosen by kind, with target cast to the matching type.
 * Kind 0 opens the user profile from the home activity. Kind 1 checks a manually typed coupon code
 * and reports the outcome through a CouponResultHandler. Kind 2 starts sign-in from the sign-in
 * fragment. Any other kind runs a loser dialog's optional navigator and then closes it.
 */
package app.home.handlers;

import android.view.View;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.HomeActivity;
import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment;
import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;

import app.common.ExtensionsKt;
import app.common.SignInStep;

import databinding.CouponCodeBinding;

import app.dialogs.LoserDialog;

import app.profile.listeners.CouponResultHandler;


import com.orhanobut.hawk.Hawk;

import viewbinding.ScanFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.DialogButtonListener;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Hawk returns the false default when no value is stored. So without a completed
                // registration the profile opens with argument 1, and after one it opens with
                // argument 3.
                Boolean registrationCompleted = Hawk.get("isRegistrationCompleted", Boolean.FALSE);
                homeActivity.openUserProfile(registrationCompleted.booleanValue() ? 3 : 1);
                return;
            case 1:
                QrScanFragment qrScanFragment = (QrScanFragment) this.target;
                Intrinsics.checkNotNullParameter(qrScanFragment, "this$0");
                // A new handler is built on each click. Every outcome below goes through its
                // invoke method, which takes a success flag, the code and a message resource.
                CouponResultHandler couponResultHandler = new CouponResultHandler(qrScanFragment);
                ScanFragmentBinding scanFragmentBinding = qrScanFragment.binding;
                CouponCodeBinding couponCodeBinding = null;
                if (scanFragmentBinding != null) {
                    couponCodeBinding = (CouponCodeBinding) scanFragmentBinding.viewManualCouponCode;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = couponCodeBinding.editTexCouponCode.getText();
                // Only a null or zero-length text counts as empty. Whitespace-only text is not
                // treated as empty and goes on to the character check.
                boolean isEmpty = text == null || text.length() == 0;
                if (isEmpty) {
                    // An empty field reports failure with an empty code string and skips the
                    // format check entirely.
                    couponResultHandler.invoke(Boolean.FALSE, "", R.string.please_type_the_coupon_code);
                    return;
                }
                ScanFragmentBinding scanFragmentBinding2 = qrScanFragment.binding;
                if (scanFragmentBinding2 != null) {
                    // The field is read a second time through the binding and turned into a
                    // String. isLettersOrDigits then chooses between the success message and the
                    // alphanumeric error, and the typed code is passed to the handler in both
                    // cases.
                    String code = String.valueOf(((CouponCodeBinding) scanFragmentBinding2.viewManualCouponCode).editTexCouponCode.getText());
                    if (ExtensionsKt.isLettersOrDigits(code)) {
                        couponResultHandler.invoke(Boolean.TRUE, code, R.string.success);
                        return;
                    } else {
                        couponResultHandler.invoke(Boolean.FALSE, code, R.string.the_code_should_contain_only_alphanumeric_chars);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                SignInFragment signInFragment = (SignInFragment) this.target;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                // logEvent(1) runs on every tap, even while a login is in progress. Only the UI
                // switch and the disabling are skipped then.
                signInFragment.getAnalyticsTracker().logEvent(1);
                if (!signInFragment.getViewModel().isPending) {
                    // The second and third arguments are their declared defaults, "" and null.
                    // Disabling the view afterwards blocks repeated taps.
                    SignInFragment.updateUiState(signInFragment, SignInStep.LOGIN_LOADING, "", null);
                    if (view != null) {
                        view.setEnabled(false);
                    }
                }
                return;
            // Any kind other than 0, 1 or 2 lands here. If such a kind is paired with a target
            // that is not a LoserDialog, the cast throws ClassCastException.
            default:
                LoserDialog loserDialog = (LoserDialog) this.target;
                Intrinsics.checkNotNullParameter(loserDialog, "this$0");
                // navigator is optional and runs before dismiss. dismiss runs whether or not
                // navigator is set.
                DialogButtonListener buttonListener = loserDialog.navigator;
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
                loserDialog.dismiss();
                return;
        }
    }
}
