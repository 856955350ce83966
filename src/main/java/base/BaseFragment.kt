/*
 * Gives fragments an injected tracker, a title helper and a one-argument view hook.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import com.ixnolor.patos.ui.activity.userProfile.UserProfileActivity
import org.koin.android.ext.android.inject

/** Base of the app's fragments: the analytics tracker, the toolbar title and a one-argument view hook. */
abstract class BaseFragment : Fragment() {
    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    val analyticsTracker: AnalyticsTracker by inject()

    /** Shows the title in the profile screen's toolbar. */
    fun setTitle(title: String) {
        (activity as? UserProfileActivity)?.setTitleText(title)
    }

    /**
     * Runs the platform callback first, then the hook. Subclasses override the one-argument
     * onViewCreated and need not call super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {}
}
