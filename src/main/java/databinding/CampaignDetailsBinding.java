/*
 * Inflates the campaign details layout and looks up each child by id, so CampaignDetailsActivity
 * gets all five views from one call. The root is cast to ConstraintLayout, so the layout's top
 * element must be one.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import com.ixnolor.patos.utils.MaImageView;
import android.view.View;
import android.webkit.WebView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixnolor.patos.ks.R;

/** View binding of activity_campaign_details. */
public final class CampaignDetailsBinding {
    public final ConstraintLayout root;
    public final ImageButton imgBtnClose;
    public final MaImageView campaignImageView;
    public final MaImageView loadingImage;
    public final WebView webView;

    public CampaignDetailsBinding(ConstraintLayout root, ImageButton imgBtnClose, MaImageView campaignImageView, MaImageView loadingImage, WebView webView) {
        this.root = root;
        this.imgBtnClose = imgBtnClose;
        this.campaignImageView = campaignImageView;
        this.loadingImage = loadingImage;
        this.webView = webView;
    }

    public static CampaignDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_campaign_details, parent, attachToParent);
        // findChildViewById returns null for an id it cannot find, and a cast passes null through,
        // so an absent view gives a null field rather than an error. A view of the wrong type
        // throws ClassCastException.
        return new CampaignDetailsBinding((ConstraintLayout) view, (ImageButton) ViewBindings.findChildViewById(view, R.id.imgBtnClose), (MaImageView) ViewBindings.findChildViewById(view, R.id.campaignImageView), (MaImageView) ViewBindings.findChildViewById(view, R.id.loadingImage), (WebView) ViewBindings.findChildViewById(view, R.id.webView));
    }
}
