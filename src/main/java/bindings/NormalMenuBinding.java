/*
 * Plain holder for the views of one normal settings menu row.
 */
package bindings;

import androidx.cardview.widget.CardView;
import android.widget.FrameLayout;
import com.ixnolor.patos.utils.MaImageView;
import android.widget.TextView;

/** View binding of list_item_settings_normal_menu. */
public final class NormalMenuBinding {
    public final CardView root;
    public final MaImageView imgMenuIcon;
    public final FrameLayout imgMenuIconContainer;
    public final TextView txtMenuTitle;

    /**
     * Every field is final and set only here, so a holder keeps the same four views for its whole
     * life.
     */
    public NormalMenuBinding(CardView root, MaImageView imgMenuIcon, FrameLayout imgMenuIconContainer, TextView txtMenuTitle) {
        this.root = root;
        this.imgMenuIcon = imgMenuIcon;
        this.imgMenuIconContainer = imgMenuIconContainer;
        this.txtMenuTitle = txtMenuTitle;
    }
}
