/*
 * Click callback for the campaign list. Given the tapped Campaign, it opens
 * CampaignDetailsActivity from the CampaignsFragment's host activity and passes the campaign id.
 * It returns Unit, as the Kotlin one-argument function type requires.
 */
package handlers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model.Campaign;

import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity;
import com.ixnolor.patos.ui.activity.home.fragments.CampaignsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignClickHandler extends Lambda implements Function1 {
    public final CampaignsFragment fragment;

    public CampaignClickHandler(CampaignsFragment fragment) {
        // The 1 passed to Lambda is the arity, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        Campaign campaign = (Campaign) item;
        // A null item throws here, before the fragment or activity is touched.
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        // If getActivity() yields null, no screen is started and the click is dropped.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            CampaignsFragment fragment = this.fragment;
            Intent intent = new Intent(activity, CampaignDetailsActivity.class);
            // Only the campaign id goes into the Intent under "campaignData", not the Campaign
            // object itself.
            intent.putExtra("campaignData", campaign.getId());
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
