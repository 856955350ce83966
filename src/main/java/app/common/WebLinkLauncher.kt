/*
 * Opens web pages in a browser custom tab with the app's toolbar color, no title and fade exit
 * animations, and opens the app's store listing. Each web entry point takes a builder from one
 * shared setup method, then either launches directly or, when given an Activity, launches for a
 * result.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.ixnolor.patos.ks.R

import app.analytics.AnalyticsTracker

class WebLinkLauncher {
    companion object {
        private fun getChromeTabDialogProperties(context: Context): CustomTabsIntent.Builder {
            val builder = CustomTabsIntent.Builder()

            // set toolbar color before invoking build()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorToolbarBackground))

            // Fade animations play as the tab closes and the calling screen returns.
            builder.setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
            // no page title in the toolbar
            builder.setShowTitle(false)
            return builder
        }

        fun openWebPageInChromeTab(context: Context, webUrlToLaunch: String) {
            val builder = getChromeTabDialogProperties(context)

            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, webUrlToLaunch.toUri())
        }

        /**
         * Sets the URI on the intent and starts it for a result, so the activity gets requestCode
         * (1 by default) back when the tab finishes; no animation options bundle is passed.
         */
        fun openWebPageInChromeTabResultCode(activity: Activity, webUrlToLaunch: String, requestCode: Int = 1) {
            val builder = getChromeTabDialogProperties(activity)
            val customTabsIntent = builder.build()
            customTabsIntent.intent.data = webUrlToLaunch.toUri()
            ActivityCompat.startActivityForResult(activity, customTabsIntent.intent, requestCode, null)
        }

        fun launchUserVoiceForum(context: Context) {
            val builder = getChromeTabDialogProperties(context)
            builder.build().launchUrl(context, "https://app.example".toUri())
        }

        fun openPlayStoreLocation(analyticsManager: AnalyticsTracker, context: Context) {
            analyticsManager.openPlayStoreLocation(4)
            val marketUri = "market://details?id=${context.packageName}".toUri()
            val openInPlayStoreIntent = Intent(Intent.ACTION_VIEW, marketUri)
            // The store screen is kept out of history and opened as its own document in a separate
            // task.
            openInPlayStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                context.startActivity(openInPlayStoreIntent)
            } catch (e: ActivityNotFoundException) {
                // When no app handles the market scheme, the store page opens in a custom tab
                // instead.
                openWebPageInChromeTab(context, "http://play.google.com/store/apps/details?id=com.example.app")
            }
        }
    }
}
