/*
 * Drives the real activities under Robolectric through launch routing, onboarding and the home
 * screen, with a BackendServer running for each test and Koin stopped after it. Tests seed
 * Firestore documents and a Google sign-in before building HomeActivity, because the header and
 * the scan button react to the stored user record. The idle helper drains the main looper after
 * each action so that listeners and posted UI work settle. Routing decisions are read from the
 * shadow activity's next started intents, and persisted flags are read from Hawk.
 */
package com.ixnolor.patos.ui.activity.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.NotificationTopic
import app.dialogs.InfoDetailDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.SplashScreenActivity
import com.ixnolor.patos.ui.activity.onboarding.OnBoardingActivity
import com.ixnolor.patos.ui.activity.userProfile.UserProfileActivity
import com.orhanobut.hawk.Hawk
import backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Issue 7: launch routing, onboarding and the home screen, through the app's own activities. */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {

    // the campaigns page's repositories build Retrofit on the backend's address, which the backend stand-in sets
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
        BackendServer.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(): ActivityController<HomeActivity> {
        // setup() runs create, start and resume. Idling afterwards lets the listeners started
        // there deliver before tests read the views.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        return controller
    }

    /** Signs a user in and stores the user record that the home header listens to. */
    private fun signIn(registrationCompleted: Boolean): String {
        // The next line reads currentUser at once, so the test relies on this sign-in completing
        // without waiting on the returned task.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The record is keyed by the uid. Its isRegistrationCompleted value decides where the scan
        // button sends the user.
        FirebaseFirestore.getInstance().collection("userDetails").document(uid)
            .set(mapOf("name" to "Ana", "surname" to "Berisha", "isRegistrationCompleted" to registrationCompleted))
        return uid
    }

    @Test
    fun runAfterOnboardingGoesFromTheLauncherToHomeAndSubscribesToNewCampaigns() {
        // With the onboarding flag already true, the splash must skip onboarding, start home,
        // finish itself and subscribe to the new-campaign topic.
        Hawk.put("ONBOARDING_FINISHED", true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle()

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(NotificationTopic.NEW_CAMPAIGN.topic in FirebaseMessaging.getInstance().subscribedTopics)
    }

    @Test
    fun onboardingShowsThreePagesAndTheLastButtonStoresTheFlagAndOpensHome() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().visible().get()
        idle()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerOnBoarding)
        assertEquals(3, pager.adapter!!.itemCount)

        val welcome = activity.findViewById<TextView>(R.id.txtTitle)
        val appName = activity.getString(R.string.app_name)
        assertTrue(welcome.text.contains(appName))
        // The welcome title must carry exactly one clickable span, and that span must cover
        // exactly the app name.
        val link = (welcome.text as Spanned).getSpans(0, welcome.text.length, ClickableSpan::class.java).single()
        assertEquals(appName, welcome.text.subSequence((welcome.text as Spanned).getSpanStart(link), (welcome.text as Spanned).getSpanEnd(link)).toString())

        // Jumps to the last of the three pages without animation. There the next button must store
        // ONBOARDING_FINISHED, open home and finish onboarding.
        pager.setCurrentItem(2, false)
        idle()
        activity.findViewById<Button>(R.id.btnNext).performClick()

        assertEquals(true, Hawk.get("ONBOARDING_FINISHED", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabTapShowsItsPageAndTitleAndThePagerHighlightsItsTab() {
        val home = startHome().get()
        val tabBar = home.binding.customTabBar
        val pager = home.binding.viewPagerFragmentContainer
        assertEquals(3, tabBar.adapter!!.itemCount)
        // On start the first of the three tabs is the selected one.
        assertEquals(listOf(true, false, false), home.mainMenuAdapter.menuItems.map { it.selected })

        // Tapping tab 1 must move the pager and replace the logo with the wallet title. The logo
        // becomes INVISIBLE rather than GONE, so it keeps its space in the header.
        tabBar.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, home.binding.txtTitle.visibility)
        assertEquals(home.getString(R.string.wallet), home.binding.txtTitle.text.toString())
        assertEquals(View.INVISIBLE, home.binding.imgAppLogo.visibility)
        assertEquals(listOf(false, true, false), home.mainMenuAdapter.menuItems.map { it.selected })

        tabBar.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, home.binding.imgAppLogo.visibility)
        assertEquals(View.INVISIBLE, home.binding.txtTitle.visibility)

        // Selection also follows the pager: moving it directly must highlight the matching tab.
        pager.setCurrentItem(2, false)
        idle()
        assertEquals(listOf(false, false, true), home.mainMenuAdapter.menuItems.map { it.selected })
    }

    @Test
    fun headerShowsTheSignedInUserAndTheUnseenNotificationsDot() {
        val uid = signIn(registrationCompleted = true)
        val notifications = FirebaseFirestore.getInstance().collection("notifications")
        // n1 is already seen, so right after start the unseen dot must stay GONE.
        notifications.document("n1").set(mapOf("userId" to uid, "title" to "Won", "seen" to true))
        val home = startHome().get()

        assertEquals("Ana Berisha", home.binding.txtAccountName.text.toString())
        assertEquals(View.GONE, home.binding.btnLogin.visibility)
        // The home screen copies the user's registration flag into Hawk.
        assertEquals(true, Hawk.get("isRegistrationCompleted", false))
        assertEquals(View.GONE, home.binding.btnNotificationsStatusNew.visibility)

        // A new unseen notification for the same user must turn the dot VISIBLE after idling,
        // which shows the notification query stays live.
        notifications.document("n2").set(mapOf("userId" to uid, "title" to "New campaign", "seen" to false))
        idle()
        assertEquals(View.VISIBLE, home.binding.btnNotificationsStatusNew.visibility)
    }

    @Test
    fun signedOutHeaderShowsTheSignInState() {
        val home = startHome().get()

        // With nobody signed in, the name slot shows the sign-in text and the login button is
        // visible.
        assertEquals(home.getString(R.string.sign_in), home.binding.txtAccountName.text.toString())
        assertEquals(View.VISIBLE, home.binding.btnLogin.visibility)
        assertEquals(View.GONE, home.binding.btnNotificationsStatusNew.visibility)
    }

    @Test
    fun accountTapOpensTheProfileAndItsResultReloadsTheUserDetails() {
        val uid = signIn(registrationCompleted = true)
        val home = startHome().get()

        // Tapping the account area must start the profile with nextAction 1.
        home.binding.containerAccount.performClick()
        val profile = shadowOf(home).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(1, profile.getIntExtra("nextAction", 0))

        // The record changes before the result arrives. A RESULT_OK for a profile intent carrying
        // nextAction 3 must make home reload the details, so the new surname shows.
        FirebaseFirestore.getInstance().collection("userDetails").document(uid).set(mapOf("name" to "Ana", "surname" to "Krasniqi", "isRegistrationCompleted" to true))
        shadowOf(home).receiveResult(Intent(home, UserProfileActivity::class.java).putExtra("nextAction", 3), Activity.RESULT_OK, null)
        idle()
        assertEquals("Ana Krasniqi", home.binding.txtAccountName.text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun scanOpensTheProfileScanOnlyOnceRegistrationIsCompleted() {
        // The camera is granted up front, so only the registration flag decides where scan goes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val uid = signIn(registrationCompleted = false)
        val home = startHome().visible().get()
        // the tab pages end above the scan button, which ends inside the phone's window
        val scanButton = home.binding.btnScanQr
        val at = IntArray(2).also { scanButton.getLocationInWindow(it) }
        // The scan button must be shown with a non-zero height, and its bottom in window
        // coordinates must not pass the root view's height.
        assertTrue(scanButton.isShown && scanButton.height > 0 && at[1] + scanButton.height <= scanButton.rootView.height)
        // The pager's bottom must not go below the top of the scan button, so the pages never
        // cover it.
        assertTrue(home.binding.viewPagerFragmentContainer.bottom <= scanButton.top)

        // While registration is incomplete, scan must open the profile with nextAction 1 instead
        // of the scanner.
        home.binding.btnScanQr.performClick()
        assertEquals(1, shadowOf(home).nextStartedActivity.getIntExtra("nextAction", 0))

        // Once the stored flag flips and the listener delivers, scan must start the scanner for a
        // result, with nextAction 3 and request code 3.
        FirebaseFirestore.getInstance().collection("userDetails").document(uid).update("isRegistrationCompleted", true)
        idle()
        home.binding.btnScanQr.performClick()
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(3, scan.intent.getIntExtra("nextAction", 0))
        assertEquals(3, scan.requestCode)
    }

    @Test
    fun scanWithoutCameraPermissionShowsThePermissionDialog() {
        signIn(registrationCompleted = true)
        val home = startHome().get()

        // Without camera permission, scan must start nothing and show an InfoDetailDialog tagged
        // PermissionsDialog.
        home.binding.btnScanQr.performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
        val dialog = home.supportFragmentManager.findFragmentByTag("PermissionsDialog") as InfoDetailDialog
        assertEquals(home.getString(R.string.camera_permission_required), dialog.binding.txtDescription.text.toString())

        // Declining through the negative button must end in a toast saying the code cannot be
        // scanned without the camera.
        dialog.binding.actionNegative.performClick()
        idle()
        assertEquals(home.getString(R.string.qr_code_cannot_be_scanned_without_camera_permissions), ShadowToast.getTextOfLatestToast())

        home.binding.btnScanQr.performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("PermissionsDialog") as InfoDetailDialog).binding.actionPositive.performClick()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(2, request.requestCode)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The shadow grant comes first so that any permission check agrees with the delivered
        // result. The result for code 2 must then start the scanner exactly as a normal scan does.
        home.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(3, scan.intent.getIntExtra("nextAction", 0))
        assertEquals(3, scan.requestCode)
    }

    @Test
    fun deprecatedVersionShowsTheUpdateDialogWhoseButtonOpensThePlayStore() {
        // With these settings the home screen must show a non-cancelable update dialog under the
        // PermissionsDialog tag.
        FirebaseFirestore.getInstance().collection("globalSettings").document("app").set(mapOf("actualVersion" to 22, "deprecatedVersion" to 21))
        val home = startHome().get()

        val dialog = home.supportFragmentManager.findFragmentByTag("PermissionsDialog") as InfoDetailDialog
        assertEquals(home.getString(R.string.app_needs_an_update), dialog.binding.txtTitle.text.toString())
        assertFalse(dialog.isCancelable)
        // The positive button must open the store listing through a market URI built from the
        // app's package name.
        dialog.binding.actionPositive.performClick()

        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${home.packageName}", store.dataString)
    }
}
