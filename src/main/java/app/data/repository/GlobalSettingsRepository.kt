/*
 * Two suspending calls; AppMessagingService runs saveUserTokenToDatabase inside runBlocking and
 * ignores its Boolean.
 */
package app.data.repository

import app.model.AppGlobalSettings
import app.model.NotificationToken

/** The app-wide settings and the users' notification tokens in Firestore. */
interface GlobalSettingsRepository {
    suspend fun saveUserTokenToDatabase(notificationToken: NotificationToken): Boolean
    suspend fun getSettings(): AppGlobalSettings
}
