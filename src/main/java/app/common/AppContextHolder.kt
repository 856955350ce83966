/*
 * Answers a single yes-or-no question about connectivity through the platform ConnectivityManager.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager

/** Holds the application Context for the network check that the view models make before a call. */
class AppContextHolder(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and the == true comparison turns
        // that null into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
