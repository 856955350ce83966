/*
 * Refreshes the campaigns card slider whenever the observed list changes, swapping the adapter's
 * data and toggling the empty message together.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixnolor.patos.ui.activity.home.fragments.CampaignsFragment;

import java.util.List;

import app.model.Campaign;

/** Puts the published campaigns into the card slider, or shows txtNoData when there are none. */
public final class CampaignsObserver implements Observer<List<Campaign>> {
    public final CampaignsFragment fragment;

    public CampaignsObserver(CampaignsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Campaign> campaigns) {
        boolean empty = campaigns == null || campaigns.isEmpty();
        // Null is replaced by an empty list, so the adapter never holds null.
        fragment.adapter.setCampaigns(empty ? java.util.Collections.<Campaign>emptyList() : campaigns);
        // A full refresh, because the whole list was replaced.
        fragment.adapter.notifyDataSetChanged();
        fragment.binding.txtNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
