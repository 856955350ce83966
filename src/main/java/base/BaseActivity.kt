/*
 * Gives activities a lazy info dialog, an injected analytics tracker and a network watch.
 * onContentViewSet registers a default-network callback whose events are moved to the UI thread,
 * and onDestroy unregisters it. Subclasses override onDialogDismissed to react when the network
 * returns. The base version is what dismisses the dialog, so overrides should call super.
 */
package base

import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.dialogs.InfoDetailDialog
import app.dialogs.NoInternetDialog
import org.koin.android.ext.android.inject

/**
 * Base of the app's activities. Once the content view is set it watches the network: while it is
 * gone NoInternetDialog shows, and when it is back onDialogDismissed runs.
 */
abstract class BaseActivity : AppCompatActivity() {
    @JvmField
    val infoDialog: Lazy<InfoDetailDialog> = lazy { InfoDetailDialog() }
    @JvmField
    val analyticsTracker: Lazy<AnalyticsTracker> = inject()
    /** The dialog shown while the network is gone. */
    val noInternetDialog by lazy { NoInternetDialog(this) }
    /**
     * Kept so onDestroy can unregister the callback. It stays null if onContentViewSet never ran,
     * and then nothing is unregistered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Called right after setContentView. */
    fun onContentViewSet() {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Network callbacks arrive off the main thread, hence runOnUiThread. onDialogDismissed
            // runs only while the dialog shows, so gaining a network without an earlier loss does
            // nothing.
            override fun onAvailable(network: Network) {
                runOnUiThread { if (noInternetDialog.isShowing) onDialogDismissed() }
            }

            override fun onLost(network: Network) {
                // Skipped while the activity is finishing, so no dialog opens over a closing
                // window.
                runOnUiThread { if (!isFinishing) noInternetDialog.show() }
            }
        }
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(callback)
        networkCallback = callback
        // the callback reports changes only: a start without a network shows the dialog at once
        if (getSystemService(ConnectivityManager::class.java).activeNetwork == null) noInternetDialog.show()
    }

    /** The network is back. */
    open fun onDialogDismissed() {
        noInternetDialog.dismiss()
    }

    override fun onDestroy() {
        networkCallback?.let { getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it) }
        super.onDestroy()
    }
}
