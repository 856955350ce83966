/*
 * Forwards a click on a campaign row to the owning adapter's onItemClick callback, passing the
 * campaign given at construction; the clicked view itself is not used.
 */
package adapters;

import android.view.View;

import app.model.Campaign;

public final class CampaignClickListener implements android.view.View.OnClickListener {
    public final Campaign campaign;
    public final CampaignAdapter owner;

    public CampaignClickListener(CampaignAdapter owner, Campaign campaign) {
        this.owner = owner;
        this.campaign = campaign;
    }

    @Override
    public final void onClick(View view) {
        CampaignAdapter campaignAdapter = owner;
        Campaign campaign = this.campaign;
        campaignAdapter.onItemClick.invoke(campaign);
    }
}
