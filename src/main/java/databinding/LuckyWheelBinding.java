/*
 * Holds the lucky wheel page's views: the LuckyWheelView, a button to rotate it and three texts
 * under the root. Through ViewBinding's getRoot(), generic code gets that root without knowing
 * this type.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import rubikstudio.library.LuckyWheelView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of view_lucky_wheel, the wheel page included in fragment_scan_qr.
 */
public final class LuckyWheelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnRotateWheel;
    public final LuckyWheelView luckyWheelView;
    public final TextView textView;
    public final TextView textViewBottomLbl;
    public final TextView txtMessage;

    public LuckyWheelBinding(ConstraintLayout rootView, MaterialButton btnRotateWheel, LuckyWheelView luckyWheelView, TextView textView, TextView textViewBottomLbl, TextView txtMessage) {
        this.rootView = rootView;
        this.btnRotateWheel = btnRotateWheel;
        this.luckyWheelView = luckyWheelView;
        this.textView = textView;
        this.textViewBottomLbl = textViewBottomLbl;
        this.txtMessage = txtMessage;
    }

    /**
     * Returns the stored ConstraintLayout, the same object passed to the constructor, typed
     * narrower than ViewBinding's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
