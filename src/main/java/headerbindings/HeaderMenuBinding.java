/*
 * Holds a settings menu header's root and title text as typed fields, set once by the constructor.
 */
package headerbindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/** View binding of list_item_settings_menu_header. */
public final class HeaderMenuBinding {
    public final ConstraintLayout root;
    public final TextView txtHeaderTitle;

    public HeaderMenuBinding(ConstraintLayout root, TextView txtHeaderTitle) {
        this.root = root;
        this.txtHeaderTitle = txtHeaderTitle;
    }
}
