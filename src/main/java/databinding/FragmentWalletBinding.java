/*
 * Holds the wallet screen's views: the gift list with its container and two labels, and a separate
 * no-data layout with its image, all under one root. Keeping both groups as fields lets the screen
 * switch between them by visibility without id lookups.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.ixnolor.patos.utils.MaImageView;
import com.ixnolor.patos.ui.views.TLRecyclerView;
import android.widget.TextView;

/** View binding of fragment_wallet. */
public final class FragmentWalletBinding {
    public final ConstraintLayout root;
    public final MaImageView imgNoData;
    public final LinearLayout layoutNoData;
    public final ConstraintLayout myGiftsContainer;
    public final TLRecyclerView recyclerMyGifts;
    public final TextView txtLblDescription;
    public final TextView txtLblMyGifts;

    /**
     * Each reference is stored as passed; nothing here checks for null.
     */
    public FragmentWalletBinding(ConstraintLayout root, MaImageView imgNoData, LinearLayout layoutNoData, ConstraintLayout myGiftsContainer, TLRecyclerView recyclerMyGifts, TextView txtLblDescription, TextView txtLblMyGifts) {
        this.root = root;
        this.imgNoData = imgNoData;
        this.layoutNoData = layoutNoData;
        this.myGiftsContainer = myGiftsContainer;
        this.recyclerMyGifts = recyclerMyGifts;
        this.txtLblDescription = txtLblDescription;
        this.txtLblMyGifts = txtLblMyGifts;
    }
}
