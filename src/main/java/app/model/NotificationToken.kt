/*
 * Pairs a user id with an FCM token, kept under notificationTokens.
 */
package app.model

data class NotificationToken(
    var userId: String = "",
    var fcmToken: String = "",
) {
    companion object {
        const val nodeName = "notificationTokens"
    }
}
