/*
 * Reads published campaigns from Firestore and sends QR scans, broadcast messages and SMS gifts to
 * a backend through ApiHelper. Each backend call first asks FirebaseAuth for a freshly refreshed
 * ID token of the current user. It then passes that token to ApiHelper as a "Bearer" header value.
 * Firestore reads turn failures into an empty result, while the backend calls let exceptions reach
 * the caller.
 */
package app.data.repository

import app.data.repository.CampaignRepository
import app.data.api.ApiHelper
import app.model.Campaign
import app.model.WheelState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import retrofit2.Response

class CampaignRepositoryImpl (
    var database: FirebaseFirestore,
    private val apiHelper: ApiHelper,
    private val firebaseAuth: FirebaseAuth
): CampaignRepository{
    val TAG = ""
    /**
     * Documents that fail to map to Campaign are dropped by mapNotNull, and any exception yields
     * an empty list, so both paths return a non-null list.
     */
    override suspend fun getAllActiveCampaigns(): List<Campaign>? {
        return try{
            val getCampaignsResult = database.collection("campaigns")
                .whereEqualTo("isPublished", true)
                .get().await()
            val campaignResults: MutableList<Campaign> = getCampaignsResult.documents
                .mapNotNull { it.toObject(Campaign::class.java) }
                .toMutableList()
            campaignResults
        }catch (e: Exception){
            emptyList()
        }
    }

    override suspend fun scanQrCode(code: String, campaignId: String): Response<WheelState> {
        var token = ""
        // getIdToken(true) forces a refresh before each request; with no signed-in user the block
        // is skipped and the header carries only the Bearer prefix.
        firebaseAuth.currentUser?.getIdToken(true)?.await()?.let { result ->
            token = result.token.toString()
        }
        return apiHelper.scanQrCode("Bearer $token", code, campaignId)
    }

    override suspend fun sendMessageToAllUsers(title: String, topic: String, message: String): Response<String>{
        var token = ""
        firebaseAuth.currentUser?.getIdToken(true)?.await()?.let { result ->
            token = result.token.toString()
        }
        // The topic argument is sent to the backend as currentPriceId.
        return apiHelper.sendMessageToAllUsers(
            token = "Bearer $token",
            title = title,
            body = message,
            currentPriceId = topic
        )
    }

    override suspend fun sendSMSReferencedGiftToUser(phone: String, message: String): Response<String> {
        var token = ""
        firebaseAuth.currentUser?.getIdToken(true)?.await()?.let { result ->
            token = result.token.toString()
        }
        return apiHelper.sendSMSReferencedGiftToUser(
            token = "Bearer $token",
            phone = phone,
            message = message
        )
    }
}
