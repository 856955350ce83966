/*
 * Maps each query snapshot of campaign documents to a list of Campaign objects, setting each
 * object's id from its document ID. The list is sorted with ValidToComparator and posted to
 * campaignsLiveData. A null snapshot, or any exception while mapping, leaves observers with an
 * empty list. Every snapshot delivered to the listener replaces the whole posted list, so
 * observers always see the complete current result.
 */
package app.viewmodel;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Campaign;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CampaignsListListener implements EventListener {
    public final CampaignViewModel viewModel;

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        CampaignViewModel viewModel = this.viewModel;
        QuerySnapshot querySnapshot = (QuerySnapshot) value;
        Unit result = null;
        List campaigns;
        if (querySnapshot != null) {
            // One failing document replaces the whole result with an empty list rather than skipping
            // that document.
            try {
                ArrayList mappedCampaigns = new ArrayList<>();
                Iterator<QueryDocumentSnapshot> iterator = querySnapshot.iterator();
                while (iterator.hasNext()) {
                    QueryDocumentSnapshot queryDocumentSnapshot = iterator.next();
                    // Each mapped object gets its id from the line below, because the document ID
                    // is read from the snapshot and not from the document's fields.
                    Campaign campaign = queryDocumentSnapshot.toObject(Campaign.class);
                    String id = queryDocumentSnapshot.getId();
                    campaign.setId(id);
                    if (campaign != null) {
                        mappedCampaigns.add(campaign);
                    }
                }
                // Copies the mapped campaigns into a read-only list before sorting.
                campaigns = CollectionsKt.toList(mappedCampaigns);
            } catch (Exception e) {
                campaigns = CollectionsKt.emptyList();
            }
        } else {
            campaigns = null;
        }

        // campaigns is null only when the snapshot was null. That case posts an empty list below.
        if (campaigns != null) {
            // sortedWith returns a new sorted list. For example, a campaign that ends later is
            // placed before one that ends sooner.
            viewModel.campaignsLiveData.setValue(kotlin.collections.CollectionsKt.sortedWith(campaigns, new ValidToComparator<>()));
            result = Unit.INSTANCE;
        }

        if (result == null) {
            // Posts Kotlin's shared empty list instance.
            viewModel.campaignsLiveData.setValue(kotlin.collections.EmptyList.INSTANCE);
        }
    }

    public CampaignsListListener(CampaignViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
