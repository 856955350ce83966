/*
 * Turns one campaign document snapshot into a Campaign and posts it to the campaign view model's
 * campaignLiveData. The object's id is taken from the document ID. A null snapshot posts null, and
 * so does a snapshot whose document does not exist.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.model.Campaign;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CampaignDocumentListener implements EventListener {
    public final CoroutineScope scope;
    public final CampaignViewModel viewModel;

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        CampaignViewModel viewModel = this.viewModel;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) value;
        Unit result;
        if (documentSnapshot != null) {
            MutableLiveData<Campaign> campaignLiveData = viewModel.campaignLiveData;
            // Firestore returns null here when the document does not exist, and that null is
            // posted to observers.
            Campaign campaign = documentSnapshot.toObject(Campaign.class);
            if (campaign != null) {
                String id = documentSnapshot.getId();
                campaign.setId(id);
            } else {
                campaign = null;
            }
            campaignLiveData.setValue(campaign);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // result is null only when the snapshot itself was null.
        if (result == null) {
            viewModel.campaignLiveData.setValue(null);
        }
    }

    public CampaignDocumentListener(CoroutineScope scope, CampaignViewModel viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }
}
