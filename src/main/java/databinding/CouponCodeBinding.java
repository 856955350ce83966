/*
 * Has no root field. It holds four views from inside the including layout, each set by the
 * constructor as given.
 */
package databinding;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixnolor.patos.utils.MaImageView;

/**
 * Views of view_manual_coupon_code, the manual coupon page included in fragment_scan_qr.
 */
public final class CouponCodeBinding {
    public final MaterialButton btnCheckCouponCode;
    public final TextInputEditText editTexCouponCode;
    /**
     * The loading indicator is a MaImageView rather than a progress bar.
     */
    public final MaImageView loadingView;
    public final TextView txtViewError;

    public CouponCodeBinding(MaterialButton btnCheckCouponCode, TextInputEditText editTexCouponCode, MaImageView loadingView, TextView txtViewError) {
        this.btnCheckCouponCode = btnCheckCouponCode;
        this.editTexCouponCode = editTexCouponCode;
        this.loadingView = loadingView;
        this.txtViewError = txtViewError;
    }
}
