/*
 * Plain holder for the views of the info detail dialog layout.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/** View binding of info_detail_dialog. */
public final class InfoDetailDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionNegative;
    public final MaterialButton actionPositive;
    public final LinearLayout buttonActionContainer;
    public final TextView txtDescription;
    public final TextView txtTitle;

    /**
     * Every field is final and set only here. Arguments are positional, so passing the two
     * TextViews or the two MaterialButtons in swapped order still compiles. Title and description,
     * or positive and negative, would then be silently swapped.
     */
    public InfoDetailDialogBinding(ConstraintLayout root, MaterialButton actionNegative, MaterialButton actionPositive, LinearLayout buttonActionContainer, TextView txtDescription, TextView txtTitle) {
        this.root = root;
        this.actionNegative = actionNegative;
        this.actionPositive = actionPositive;
        this.buttonActionContainer = buttonActionContainer;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }
}
