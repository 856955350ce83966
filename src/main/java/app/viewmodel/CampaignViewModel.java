/*
 * Holds the Firestore handle and campaign repository, plus two live data values: the list of
 * published campaigns and one selected campaign. Coroutine bodies register Firestore listeners
 * that fill these values. The list listener's registration is kept in campaignsRegistration so it
 * can be replaced and then removed in onCleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

import app.common.AppContextHolder;
import app.model.Campaign;
import app.data.repository.CampaignRepository;

/**
 * Represents a view model for campaigns
 */
public final class CampaignViewModel extends BaseViewModel {
    public final FirebaseFirestore database;
    public final CampaignRepository campaignRepository;

    /**
     * Filled by CampaignsListListener, sorted by end date with the latest first, and set to an
     * empty list when a snapshot is null.
     */
    public MutableLiveData<List<Campaign>> campaignsLiveData;

    /**
     * Filled by CampaignDocumentListener, and set to null when the snapshot is null or the
     * document is missing.
     */
    public MutableLiveData<Campaign> campaignLiveData;

    /**
     * The campaign list's snapshot listener, removed when the view model is cleared.
     */
    public ListenerRegistration campaignsRegistration;

    public CampaignViewModel(FirebaseFirestore database, CampaignRepository campaignRepository, AppContextHolder networkHelper) {
        this.database= database;
        this.campaignRepository = campaignRepository;
        this.campaignsLiveData = new MutableLiveData<>();
        this.campaignLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // Stays null until GetCampaignsContinuation has run at least once.
        if (campaignsRegistration != null) {
            campaignsRegistration.remove();
        }
    }

}
