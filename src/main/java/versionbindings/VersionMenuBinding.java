/*
 * Holds the root of the version menu row and the text view that shows the version, both supplied
 * by the caller.
 */
package versionbindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/** View binding of list_item_menu_version. */
public final class VersionMenuBinding {
    public final ConstraintLayout root;
    public final TextView txtVersion;

    public VersionMenuBinding(ConstraintLayout root, TextView txtVersion) {
        this.root = root;
        this.txtVersion = txtVersion;
    }
}
