/*
 * Hosts a profile flow inside a navigation host and picks its first screen from the sign-in state,
 * an intent extra and a stored registration flag. When no user is signed in, it stores a deep-link
 * URI in the view model instead of navigating. A lifecycle-bound observer on the view model's UI
 * state starts or stops a confetti stream. Pressing back or the close button goes through the same
 * handler, which relaunches home for deep links, asks for confirmation when that flag is set, or
 * closes normally.
 */
package com.ixnolor.patos.ui.activity.userProfile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.home.HomeActivity
import com.google.firebase.auth.FirebaseAuth
import databinding.ActivityUserProfileBinding
import app.dialogs.DialogSettings
import app.dialogs.InfoDetailDialog
import app.dialogs.DialogButtonListener
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.orhanobut.hawk.Hawk as Prefs
import app.viewmodel.UserDetailViewModel

class UserProfileActivity: BaseActivity() {

    lateinit var binding: ActivityUserProfileBinding
    lateinit var navController: NavController
    /**
     * Set only when no user is signed in and the intent has data; it makes back open HomeActivity
     * and close the whole affinity.
     */
    var fromDeepLink = false
    /**
     * Starts false and is not changed in this class; when true, and the screen was not opened from
     * a deep link, back shows a dialog instead of closing.
     */
    var closeConfirmationEnabled = false

    /**
     * Resolved from Koin on first use and then reused.
     */
    private val firebaseAuth: FirebaseAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FirebaseAuth>()
    }
    private val viewModel: UserDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its views, failing on the first missing one
        val rootView = layoutInflater.inflate(R.layout.activity_user_profile, null, false)
        // Each lookup throws with the missing resource's name, so a layout without one of these
        // IDs fails at once instead of later.
        val imgBtnClose = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.imgBtnClose)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgBtnClose))
        val navigationContainer = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.navigationContainerUserProfile)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.navigationContainerUserProfile))
        val layout = rootView as ConstraintLayout
        val txtTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txtTitle))
        val viewKonfetti = ViewBindings.findChildViewById<nl.dionsegijn.konfetti.KonfettiView>(rootView, R.id.viewKonfetti)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewKonfetti))
        // The root ConstraintLayout is passed for two of the constructor's slots.
        binding = ActivityUserProfileBinding(layout, imgBtnClose, navigationContainer, layout, txtTitle, viewKonfetti)
        setContentView(layout)

        onContentViewSet()
        // The cast throws ClassCastException if the container does not hold a NavHostFragment.
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(binding.navigationContainerUserProfile.id) as NavHostFragment
        navController = host.navController

        // Null when the intent has no extras, and DEFAULT_ACTION when the key is absent; null or
        // any value other than 1 or 3, such as 2, matches no branch below, so nothing is navigated
        // to.
        val nextAction = intent.extras?.getInt("nextAction", DEFAULT_ACTION)
        // Each emission maps playKonfetti directly to starting or stopping the stream.
        viewModel.uiState.observe(this) {
            setKonfettiActive(it.playKonfetti)
        }
        binding.imgBtnClose.setOnClickListener {
            onBackPressed()
        }

        if (firebaseAuth.currentUser != null) {
            when (nextAction) {
                DEFAULT_ACTION -> {
                    // If the flag was never stored it counts as false, so an unregistered user
                    // goes to the edit screen first.
                    val destination = if (Prefs.get(
                            "isRegistrationCompleted",
                            false
                        )
                    ) R.id.userProfileDetailsFragment else R.id.userEditDetailsFragment
                    // nextAction is always 1 in this branch.
                    val args = bundleOf("nextAction" to nextAction)
                    navController.navigate(destination, args)
                }
                SCAN_ACTION -> {
                    navController.navigate(R.id.qrScanFragment, null)
                }
            }
        } else if (intent.data != null) {
            fromDeepLink = true
            viewModel.pendingInput = intent.data.toString()
        }
    }

    fun showCloseConfirmation() {
        val title = getString(R.string.are_you_sure_you_want_to_close)
        val msg =
            getString(R.string.ju_keni_vetem_nje_rast_te_provoni_kete_qr_kod_nese_e_mbyllni_tani_nuk_do_te_jeni_fitues_potencial_i_shperblimeve)
        val confirmText = getString(R.string.continue_txt)
        val cancelText = getString(R.string.close)
        val confirmationDialogSettings = DialogSettings(
            title, msg,
            confirmText, cancelText,
            true,
            true, 0
        )
        val confirmationDialog = InfoDetailDialog()
        // The positive button finishes the activity, and the negative one only dismisses the
        // dialog.
        confirmationDialog.helper = object : DialogButtonListener() {
            override fun onPositiveClick() {
                finish()
            }

            override fun onNegativeClick() {
                confirmationDialog.dismiss()
            }
        }

        val fragmentManager = supportFragmentManager
        "ScanCloseConfirmationDialog".let {
            confirmationDialog.settings = confirmationDialogSettings
            confirmationDialog.show(fragmentManager, it)
        }
    }

    override fun onBackPressed() {
        // The deep-link check comes first, so a deep-link launch never shows the close
        // confirmation.
        if (fromDeepLink) {
            startActivity(Intent(this, HomeActivity::class.java))
            // Closes this activity and those below it with the same affinity, so the home screen
            // that was just started becomes the task.
            finishAffinity()
        } else
            if (closeConfirmationEnabled)
                showCloseConfirmation()
            else
                super.onBackPressed()
    }

    fun setTitleText(title: String) {
        binding.txtTitle.text = title
    }

    companion object {
        const val DEFAULT_ACTION = 1
        const val SCAN_ACTION = 3
    }

    /**
     * For example, active=true emits about 600 particles per second for 5 seconds from a band 50px
     * wider than the view on each side, placed 50 to 550px above it, moving in any direction and
     * fading out within 4 seconds.
     */
    fun setKonfettiActive(active: Boolean) {
        if (active) {
            binding.viewKonfetti.build()
                .addColors(Color.GREEN, Color.RED, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(4000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(8))
                .setPosition(-50f, binding.viewKonfetti.width + 50f, -50f, -550f)
                .streamFor(600, 5000L)
        } else {
            // Stops emission while particles already on screen finish their lifetime.
            binding.viewKonfetti.stopGracefully()
        }
    }

}
