/*
 * Builds and posts one notification from a Notification2. It first assembles a back stack:
 * HomeActivity unless the splash screen is named, then campaign details when the type is a
 * campaign, and otherwise the named activity alone. On Android O and later it also registers the
 * general channel. It then builds a grouped, auto-cancelling notification with the title and body
 * expanded as big text. Finally it posts the notification under a fresh ID from the Notification2
 * counter. Callers need nothing prepared beforehand, because the channel is created on each call
 * before notify.
 */
package app.auth

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.common.OpenType
import app.model.Notification2
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity
import com.ixnolor.patos.ui.activity.home.HomeActivity

internal class NotificationHelper {

    /**
     * Of these channels, only CHANNEL_GENERAL is used in this class.
     */
    enum class ChannelType(val channelId: String) {
        CHANNEL_DAILY_REMINDERS("CHANNEL_DAILY_REMINDERS"),
        CHANNEL_WEEKLY_REMINDERS("CHANNEL_WEEKLY_REMINDERS"),
        CHANNEL_NEW_FEATURE_PUSH_NOTIFICATIONS("CHANNEL_NEW_FEATURE_PUSH_NOTIFICATIONS"),
        CHANNEL_GENERAL("CHANNEL_GENERAL"),
        CHANNEL_OFFERS_PUSH_NOTIFICATIONS("CHANNEL_OFFERS_PUSH_NOTIFICATIONS");
    }

    fun showNotification(data: Notification2, applicationContext: Context) {
        val channelGeneralName = applicationContext.getString(R.string.general_channel_name)
        val channelGeneralDescription = applicationContext.getString(R.string.channel_description_general)

        val resultIntent = Intent(applicationContext, HomeActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(applicationContext)
        // HomeActivity sits at the bottom of the stack, so pressing back from campaign details
        // returns there.
        if (data.activityClassName != "SplashScreenActivity") {
            stackBuilder.addNextIntent(resultIntent)
        }
        // The campaign screen is added last, so it is the one shown when the notification is
        // tapped.
        buildCampaignIntent(data, applicationContext)?.let {
            stackBuilder.addNextIntent(it)
        }
        // With neither, the notification opens the activity it names, the splash screen.
        if (stackBuilder.intentCount == 0) {
            stackBuilder.addNextIntent(Intent(applicationContext, data.activityClassFromName))
        }
        // FLAG_IMMUTABLE keeps other apps from altering the wrapped intents. FLAG_UPDATE_CURRENT
        // makes a matching existing PendingIntent take these intents' extras.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Notification channels only exist from API 26. Creating a channel that already exists
        // only refreshes its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel =
                NotificationChannel(
                    ChannelType.CHANNEL_GENERAL.channelId,
                    channelGeneralName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                    .apply {
                        description = channelGeneralDescription
                    }

            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            ChannelType.CHANNEL_GENERAL.channelId
        ).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.mipmap.ic_launcher
                )
            )
            setAutoCancel(true)
            // Each notification is marked as the summary of the same group.
            setGroupSummary(true)
            // This priority only takes effect below API 26; on newer devices the channel's
            // IMPORTANCE_HIGH applies instead.
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentIntent(resultPendingIntent)
            setGroup("GENERAL_GROUP_NOTIFICATION")
            setContentTitle(data.title)
            setContentText(data.body)
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    data.body
                )
            )
        }

        val notificationManager =
            NotificationManagerCompat.from(applicationContext)
        // Each notification takes the next ID from the shared counter, so none replaces another.
        val notificationId = Notification2.Companion(null).nextId()
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Returns null for any type other than campaign, so tapping opens HomeActivity or the splash
     * screen alone.
     */
    fun buildCampaignIntent(data: Notification2, applicationContext: Context): Intent? {
        // The type string must exactly match the campaign open type; any other value, including
        // null, yields no campaign screen.
        if (data.type == OpenType.OPEN_CAMPAIGN.type) {
            val campaignIntent = Intent(applicationContext, CampaignDetailsActivity::class.java)
            // CampaignDetailsActivity receives the campaign ID under the "campaignData" key.
            campaignIntent.putExtra("campaignData", data.campaignId)
            return campaignIntent
        }
        return null
    }
}
