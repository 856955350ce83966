/*
 * Inflates one campaign list row and binds its image and two text views by id. The constructor can
 * be used alone when the views already exist.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnolor.patos.utils.MaImageView;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixnolor.patos.ks.R;

/** View binding of list_item_campaign. */
public final class CampaignItemBinding {
    public final ConstraintLayout root;
    public final MaImageView imageViewCampaign;
    public final TextView txtCampaignDate;
    public final TextView txtCampaignTitle;

    public CampaignItemBinding(ConstraintLayout root, MaImageView imageViewCampaign, TextView txtCampaignDate, TextView txtCampaignTitle) {
        this.root = root;
        this.imageViewCampaign = imageViewCampaign;
        this.txtCampaignDate = txtCampaignDate;
        this.txtCampaignTitle = txtCampaignTitle;
    }

    /**
     * attachToParent goes straight to the inflater. Pass false when inflating for a RecyclerView,
     * which attaches rows itself.
     */
    public static CampaignItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_campaign, parent, attachToParent);
        // As in CampaignDetailsBinding, a missing id yields a null field, and the root must be a
        // ConstraintLayout.
        return new CampaignItemBinding((ConstraintLayout) view, (MaImageView) ViewBindings.findChildViewById(view, R.id.imageViewCampaign), (TextView) ViewBindings.findChildViewById(view, R.id.txtCampaignDate), (TextView) ViewBindings.findChildViewById(view, R.id.txtCampaignTitle));
    }
}
