/*
 * Declares the backend endpoints as suspending Retrofit POST calls that carry all inputs in the
 * query string. Because each call returns Response, the caller reads the HTTP status and error
 * body itself, and a non-2xx reply does not throw.
 */
package app.data.api

import app.model.WheelState
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's HTTP API; token is "Bearer <Firebase ID token>". */
interface ApiHelper {
    /**
     * The reply body is parsed as a WheelState.
     */
    @POST("scanQrCode")
    suspend fun scanQrCode(@Header("Authorization") token: String, @Query("code") code: String, @Query("campaignId") campaignId: String): Response<WheelState>

    @POST("sendMessageToAllUsers")
    suspend fun sendMessageToAllUsers(@Header("Authorization") token: String, @Query("title") title: String, @Query("body") body: String, @Query("currentPriceId") currentPriceId: String): Response<String>

    @POST("sendSMSReferencedGiftToUser")
    suspend fun sendSMSReferencedGiftToUser(@Header("Authorization") token: String, @Query("phone") phone: String, @Query("message") message: String): Response<String>
}
