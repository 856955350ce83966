package app.home.handlers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity;

import databinding.CampaignDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the loading image of the campaign screen once the WebView reports a finished page.
 */
public final class CampaignWebViewClient extends WebViewClient {

    public final CampaignDetailsActivity activity;

    public CampaignWebViewClient(CampaignDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        CampaignDetailsBinding binding = this.activity.binding;
        // binding must be assigned before any page finishes, or the else branch throws. With
        // View.GONE the image also gives up its layout space.
        if (binding != null) {
            binding.loadingImage.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
