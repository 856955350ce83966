/*
 * Routes observer updates and a future-adapter completer to a single target, picked by the kind
 * code given at construction. In onChanged, kind 1 treats the target as a campaign details screen:
 * a non-null campaign is tracked, its image loaded and its page opened in the web view, while a
 * null one shows a retry toast and closes the screen. Any other kind treats the target as a
 * sign-in fragment and navigates by the header's sign-in step. attachCompleter ignores kind and
 * stores the completer on a surface target.
 */
package ui.callbacks

import android.webkit.WebView
import android.widget.Toast
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.common.SignInStep
import app.common.StorageLocator
import app.model.Campaign
import app.viewmodel.HeaderData
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity
import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment
import com.ixnolor.patos.utils.MaImageView

class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as CampaignDetailsActivity
                val campaign = value as Campaign?
                var view: WebView? = null
                if (campaign != null) {
                    val analytics = activity.analyticsLogger.value
                    val title = campaign.title
                    analytics.track(
                        "Campaign Details",
                        hashMapOf(Pair("Campaign Title", title)),
                    )
                    val binding = activity.binding
                    val campaignImageView: MaImageView = binding.campaignImageView
                    campaignImageView.load(
                        (activity.storageLocator.value as StorageLocator).getDrawableUrl(campaign.image),
                    )
                    view = binding.webView
                    // For example, a campaign id of 42 yields the prefix followed by camp/42.
                    val url =
                        String.format("%scamp/%s", "https://campaigns.example/#/", campaign.id)
                    view.loadUrl(url)
                    view.settings.javaScriptEnabled = true
                    view.settings.javaScriptCanOpenWindowsAutomatically = true
                }
                if (view == null) {
                    Toast.makeText(activity,
                        activity.getString(R.string.try_again_later),
                        Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
            else -> {
                // Every kind other than 1 lands here, so the value must be a non-null HeaderData;
                // a null value makes the cast throw.
                val fragment = target as SignInFragment
                val header = value as HeaderData
                when (header.status) {
                    SignInStep.USER_PROFILE_DATA -> {
                        // Removes the sign-in screen from the back stack before opening the edit
                        // screen, so going back skips sign-in; the anonymous case below keeps it.
                        fragment.findNavController().popBackStack(R.id.signInFragment, true)
                        fragment.findNavController().navigate(R.id.userEditDetailsFragment,
                            bundleOf(Pair("nextAction", 1)))
                    }
                    SignInStep.LOGIN_SUCCESS_ANONYMOUS -> {
                        fragment.findNavController().navigate(R.id.userEditDetailsFragment,
                            bundleOf(Pair("nextAction", 1)))
                    }
                    else -> {}
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val surface = target as DeferrableSurface
        // The completer is stored while holding the monitor of surface.mLock.
        synchronized(surface.mLock) {
            surface.mTerminationCompleter = completer
        }
        // The returned string is the future's debug label and names the surface.
        return "DeferrableSurface-termination($surface)"
    }
}
