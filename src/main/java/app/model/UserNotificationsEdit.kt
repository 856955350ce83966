/*
 * Pairs a notification id with its seen flag; Jackson ignores the id, and the constants name the
 * notifications node and user-id key.
 */
package app.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore

@Keep
data class UserNotificationsEdit(@JsonIgnore val notificationId: String, val seen: Boolean) {
    companion object {

            const val nodeName = "notifications"
            const val userIdRefName = "userId"
        }
    }
