/*
 * Turns each property map into a Bundle and logs it; the other methods are aliases that all lead
 * into track.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The app's analytics events, logged to Firebase Analytics with their properties. */
class AnalyticsTracker : KoinComponent {
    private val firebaseAnalytics: FirebaseAnalytics by inject()

    fun track(event: String, properties: Map<String, Any?>) {
        val params = Bundle()
        // Every value is stored as a string, with null stored as "null". For example,
        // trackAction(7) logs the event "action" with id "7".
        properties.forEach { (key, value) -> params.putString(key, value.toString()) }
        firebaseAnalytics.logEvent(event, params)
    }

    fun trackEvent(event: String, properties: Map<String, Any?>) = track(event, properties)

    /** A user action, by the number its screen gives it. */
    fun trackAction(actionId: Int) = track("action", mapOf("id" to actionId))

    fun logEvent(actionId: Int) = trackAction(actionId)

    fun openPlayStoreLocation(actionId: Int) = trackAction(actionId)
}
