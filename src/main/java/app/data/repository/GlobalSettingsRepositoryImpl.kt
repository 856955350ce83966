/*
 * Saves a user's notification token and reads app-wide settings from Firestore. Failures become a
 * false result or default settings instead of an exception.
 */
package app.data.repository

import app.data.repository.GlobalSettingsRepository
import app.model.AppGlobalSettings
import app.model.NotificationToken
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class GlobalSettingsRepositoryImpl(
    var database: FirebaseFirestore
) : GlobalSettingsRepository{
    override suspend fun saveUserTokenToDatabase(notificationToken: NotificationToken): Boolean {
        var result = false
        try {
            // The document id is the userId, so each user keeps one token document; merge leaves
            // fields that notificationToken does not carry untouched.
            database.collection("notificationTokens")
                .document(notificationToken.userId)
                .set(notificationToken, SetOptions.merge()).await()
            // Reached only after the write completes without throwing.
            result = true
        }catch (e: Exception){
            result = false
        }
        return result
    }

    /**
     * Unlike saveUserTokenToDatabase, only FirebaseFirestoreException is caught here; any other
     * exception type reaches the caller.
     */
    override suspend fun getSettings(): AppGlobalSettings {
        return try {
            // The first document that maps wins. No document or a Firestore error returns a default
            // AppGlobalSettings instead.
            database.collection("globalSettings").get()
                .await().documents.mapNotNull { it.toObject(AppGlobalSettings::class.java) }
                .toMutableList().firstOrNull() ?: AppGlobalSettings()
        }catch (e: FirebaseFirestoreException){
            "GlobalSettingsRepositoryImpl ${e.message}"
            AppGlobalSettings()
        }

    }
}
