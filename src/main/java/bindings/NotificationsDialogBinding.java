/*
 * Holds the views of the notifications dialog as final fields. The constructor only stores its
 * arguments, in parameter order, and checks none of them for null.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.RelativeLayout;
import com.ixnolor.patos.ui.views.TLRecyclerView;

/** View binding of dialog_notifications. */
public final class NotificationsDialogBinding {
    public final RelativeLayout root;
    public final MaterialButton btnCancel;
    public final ImageButton imgBtnClose;
    public final LinearLayout layoutNoData;
    /**
     * A TLRecyclerView, which can hide itself and show a given empty-state view while its adapter
     * has no items.
     */
    public final TLRecyclerView recyclerCities;

    public NotificationsDialogBinding(RelativeLayout root, MaterialButton btnCancel, ImageButton imgBtnClose, LinearLayout layoutNoData, TLRecyclerView recyclerCities) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.imgBtnClose = imgBtnClose;
        this.layoutNoData = layoutNoData;
        this.recyclerCities = recyclerCities;
    }
}
