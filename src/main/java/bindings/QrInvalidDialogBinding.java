/*
 * Holds the root, OK button and description text of the invalid-QR dialog as final fields. The
 * constructor stores them as given, so a null argument stays null.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/** View binding of qr_invalid_dialog. */
public final class QrInvalidDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOk;
    public final TextView txtDescription;

    public QrInvalidDialogBinding(ConstraintLayout root, MaterialButton btnOk, TextView txtDescription) {
        this.root = root;
        this.btnOk = btnOk;
        this.txtDescription = txtDescription;
    }
}
