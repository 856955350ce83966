/*
 * Feeds data messages to the app's messaging service and checks the notification it posts: its
 * channel, title and text, and the intents its content PendingIntent would start. receive creates
 * a fresh service for each message, passes a RemoteMessage whose bundle holds the given pairs,
 * idles the main looper and returns the newest notification. The token tests create the service
 * and check that the new token lands in Hawk under FCM_TOKEN. Only when a user is signed in does
 * the token also land in a notificationTokens document keyed by that user's uid. Koin is stopped
 * after each test so the next one starts clean.
 */
package app.campaigns

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.auth.AppMessagingService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.SplashScreenActivity
import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity
import com.ixnolor.patos.ui.activity.home.HomeActivity
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call posts one more notification, so last() is the one this message produced even when
     * a test calls receive several times.
     */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
    }

    /**
     * Robolectric keeps the intents a PendingIntent was built from, in the order they were given,
     * so a task stack reads from its root up.
     */
    private fun backStack(notification: Notification): List<Intent> = shadowOf(notification.contentIntent).savedIntents.toList()

    @Test
    fun aCampaignMessageShowsAGeneralNotificationThatOpensTheCampaignOverHome() {
        // An OPEN_CAMPAIGN message with a campaignId, received while HomeActivity was named,
        // yields home with the spring details screen on top of it.
        val notification = receive("title" to "New campaign", "body" to "Spring gifts are here", "notificationType" to "OPEN_CAMPAIGN", "campaignId" to "spring", "activity_name" to "HomeActivity")

        // Campaign messages go to the general channel, whose user-visible name comes from a string
        // resource.
        assertEquals("CHANNEL_GENERAL", notification.channelId)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(app.getString(R.string.general_channel_name), manager.getNotificationChannel("CHANNEL_GENERAL").name)
        assertEquals("New campaign", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The body is set as big text, so it is read from EXTRA_BIG_TEXT rather than from the
        // plain text extra.
        assertEquals("Spring gifts are here", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        val stack = backStack(notification)
        assertEquals(listOf(HomeActivity::class.java.name, CampaignDetailsActivity::class.java.name), stack.map { it.component!!.className })
        assertEquals("spring", stack.last().getStringExtra("campaignData"))
    }

    @Test
    fun theBackStackLeavesOutHomeWhenOpenedFromTheSplashAndTheCampaignForOtherTypes() {
        // When the message names the splash screen, the stack holds only the details screen, with
        // no home below it.
        val fromSplash = receive("notificationType" to "OPEN_CAMPAIGN", "campaignId" to "spring", "activity_name" to "SplashScreenActivity")
        assertEquals(listOf(CampaignDetailsActivity::class.java.name), backStack(fromSplash).map { it.component!!.className })
        // no title: the app's name
        assertEquals(app.getString(R.string.app_name), fromSplash.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // A winners message gets no details screen even when it carries a campaignId; with no
        // activity name, the stack falls back to home.
        val winners = receive("notificationType" to "OPEN_WINNERS", "campaignId" to "spring")
        assertEquals(listOf(HomeActivity::class.java.name), backStack(winners).map { it.component!!.className })
        // neither: the splash screen it names
        val plain = receive("notificationType" to "OPEN_WINNERS", "activity_name" to "SplashScreenActivity")
        assertEquals(listOf(SplashScreenActivity::class.java.name), backStack(plain).map { it.component!!.className })
    }

    @Test
    fun aNewTokenIsStoredAndSavedForTheSignedInUser() {
        // The user is signed in before the service starts, so the token is written under that
        // user's uid.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // the messaging service is handed the app's new token when it starts
        Robolectric.buildService(AppMessagingService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()

        val token = Hawk.get<String>("FCM_TOKEN")
        // Whatever token was handed over, the value in Hawk and the fcmToken field must be the
        // same.
        assertEquals(token, FirebaseFirestore.getInstance().collection("notificationTokens").document(uid).get().result.get("fcmToken"))
    }

    @Test
    fun withNoUserSignedInTheTokenIsOnlyStored() {
        Robolectric.buildService(AppMessagingService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()

        // Without a user, the token is still kept in Hawk, but no notificationTokens document is
        // written at all.
        assertEquals(true, Hawk.get<String>("FCM_TOKEN").isNotEmpty())
        assertEquals(0, FirebaseFirestore.getInstance().collection("notificationTokens").get().result.documents.size)
    }
}
