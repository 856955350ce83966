/*
 * Its calls take no token argument, unlike the ApiHelper calls.
 */
package app.data.repository

import app.model.Campaign
import app.model.WheelState
import retrofit2.Response

/** Campaigns from Firestore and the backend's scan and messaging calls. */
interface CampaignRepository {
    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun getAllActiveCampaigns(): List<Campaign>?
    suspend fun scanQrCode(code: String, campaignId: String): Response<WheelState>
    suspend fun sendMessageToAllUsers(title: String, topic: String, message: String): Response<String>
    suspend fun sendSMSReferencedGiftToUser(phone: String, message: String): Response<String>
}
