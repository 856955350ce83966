/*
 * Push-message service whose two dependencies come from Koin and are resolved lazily on first use.
 * onMessageReceived turns the message's data map into a Notification2 and hands it to
 * NotificationHelper for display.
 */
package app.auth

import app.data.repository.GlobalSettingsRepository
import app.model.Notification2
import app.model.NotificationToken
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.orhanobut.hawk.Hawk

/**
 * The app's push messages: each incoming data message is shown as a notification, and a new
 * registration token is kept under FCM_TOKEN (read again at sign-in) and saved for the signed-in
 * user.
 */
class AppMessagingService : FirebaseMessagingService(), KoinComponent {
    private val notificationHelper: NotificationHelper by inject()
    private val globalSettingsRepository: GlobalSettingsRepository by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = Notification2.Companion(null).getNotificationFromFirebaseHashMap(message.data, applicationContext)
        notificationHelper.showNotification(notification, applicationContext)
    }

    override fun onNewToken(token: String) {
        // The token is stored before the user check, so it is kept even when nobody is signed in.
        Hawk.put("FCM_TOKEN", token)
        val user = FirebaseAuth.getInstance().currentUser ?: return
        // runBlocking holds the calling thread until the save finishes, and the Boolean result is
        // not read.
        runBlocking { globalSettingsRepository.saveUserTokenToDatabase(NotificationToken(user.uid, token)) }
    }
}
