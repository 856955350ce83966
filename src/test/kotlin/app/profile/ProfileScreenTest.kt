/*
 * Drives UserProfileActivity under Robolectric, with Firebase reads served from the profile.json
 * data named in a system property. The tests check where the navigation host starts, how close and
 * deep links finish the screen, and how Google, Facebook and e-mail-link sign-in end on the edit
 * form, the details screen or an error line with a numeric code. Each test opens activities
 * through open(), which idles the main looper so navigation and posted work settle before any
 * assertion. Auth state and Hawk values carry over from one open() to the next within a test, so
 * the order of signIn, Hawk.put and open matters.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.home.HomeActivity
import com.ixnolor.patos.ui.activity.userProfile.UserProfileActivity
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 10: the profile screen and sign-in, on the users and profiles of issue10/profile.json. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    @Before
    fun loadData() {
        // Set before any activity is built, so every Firebase read in the test is answered from
        // this file; the path is relative to the module directory.
        System.setProperty(FirebaseApp.DATA_PROPERTY, "src/test/resources/issue10/profile.json")
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start it again instead of finding it
        // already running.
        org.koin.core.context.stopKoin()
        System.clearProperty(FirebaseApp.DATA_PROPERTY)
    }

    /**
     * Robolectric keeps posted work queued until the main looper is idled, so navigation and
     * LiveData updates only land after this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The caller's Intent is reused, so its extras, deep-link action and data survive while the
     * component is pinned to UserProfileActivity. setup() runs create, start and resume, and
     * visible() attaches the window so clicks reach views.
     */
    private fun open(intent: Intent = Intent()): UserProfileActivity {
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)).setup().visible().get()
        idle()
        return activity
    }

    /**
     * Returns the sign-in Task so a caller can read its result. The data maps each Google subject
     * to a stored user; g-ana signs in as u-ana, as the Google test shows.
     */
    private fun signIn(googleSubject: String) =
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(googleSubject, null))

    /**
     * The !! fails the test if the graph has no current destination yet.
     */
    private val UserProfileActivity.destination get() = navController.currentDestination!!.id
    private fun UserProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun UserProfileActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * The nav host sits in the activity's container, and its child manager's primary navigation
     * fragment is the destination on screen.
     */
    private fun UserProfileActivity.currentFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navigationContainerUserProfile)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun profileHostStartsAtSignInAndRoutesTheSignedInUserByNextAction() {
        // With nobody signed in, the host stays on its sign-in start destination and the header
        // title reads the sign-in string.
        val signedOut = open()
        assertEquals(R.id.signInFragment, signedOut.destination)
        assertEquals(signedOut.getString(R.string.sign_in), signedOut.text(R.id.txtTitle))

        // Once signed in, nextAction 1 routes by the stored isRegistrationCompleted flag: true
        // opens the details screen and false the edit form. nextAction 3 opens the QR scanner even
        // though the flag is still false.
        signIn("g-ana")
        Hawk.put("isRegistrationCompleted", true)
        assertEquals(R.id.userProfileDetailsFragment, open(Intent().putExtra("nextAction", 1)).destination)
        Hawk.put("isRegistrationCompleted", false)
        assertEquals(R.id.userEditDetailsFragment, open(Intent().putExtra("nextAction", 1)).destination)
        assertEquals(R.id.qrScanFragment, open(Intent().putExtra("nextAction", 3)).destination)
    }

    @Test
    fun closeAndBackFinishGoHomeFromADeepLinkAndAskWhileAScanRuns() {
        // Opened without a link, close only finishes the activity.
        val plain = open()
        plain.click(R.id.imgBtnClose)
        assertTrue(plain.isFinishing)

        // An ACTION_VIEW intent marks the screen as opened from a link, so close also starts
        // HomeActivity before finishing.
        val deepLink = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/mobile?x=1")))
        deepLink.click(R.id.imgBtnClose)
        assertEquals(HomeActivity::class.java.name, shadowOf(deepLink).nextStartedActivity.component!!.className)
        assertTrue(deepLink.isFinishing)

        val scanning = open()
        // With closeConfirmationEnabled set, close shows a confirmation dialog instead of
        // finishing, and only the dialog's positive action finishes the activity.
        scanning.closeConfirmationEnabled = true
        scanning.click(R.id.imgBtnClose)
        val dialog = scanning.supportFragmentManager.findFragmentByTag("ScanCloseConfirmationDialog") as DialogFragment
        assertFalse(scanning.isFinishing)
        dialog.requireDialog().findViewById<View>(R.id.actionPositive).performClick()
        idle()
        assertTrue(scanning.isFinishing)
    }

    /** SignInButton hands the taps of the button it holds to its listener. */
    private fun UserProfileActivity.tapGoogleSignIn() {
        findViewById<android.view.ViewGroup>(R.id.googleSignInButton).getChildAt(0).performClick()
        idle()
    }

    /** Hands the Google Sign-In screen's answer back as play-services-auth puts it in its result Intent. */
    private fun UserProfileActivity.answerGoogleSignIn(result: Intent) {
        // The sign-in flow starts an activity for result; this takes that request so it can be
        // answered.
        val started = shadowOf(this).nextStartedActivityForResult
        // without Play services on the device, play-services-auth 20.7.0 asks for its NO_IMPL screen
        assertEquals("com.google.android.gms.auth.NO_IMPL", started.intent.action)
        // receiveResult hands the answer to the activity's result callback as if the started
        // screen had returned RESULT_OK.
        shadowOf(this).receiveResult(started.intent, android.app.Activity.RESULT_OK, result)
        // The answer is handled asynchronously, so the loop idles in 20 ms steps. It stops once
        // the host leaves the sign-in screen or the error line becomes visible, or after 5
        // seconds; the caller's assertions then show which outcome was reached.
        val deadline = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        while (navController.currentDestination!!.id == R.id.signInFragment && findViewById<View>(R.id.txtViewError).visibility != View.VISIBLE
            && System.currentTimeMillis() < deadline)
    }

    @Test
    fun googleSignInSignsTheAccountInAndOpensTheForm() {
        // The stored FCM token is what a successful sign-in writes to notificationTokens under the
        // new uid, as the last assertion checks.
        Hawk.put("FCM_TOKEN", "fcm-1")
        val activity = open()
        activity.tapGoogleSignIn()
        // The loading view appears as soon as the button is tapped, before any answer comes back.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loadingView).visibility)
        // The account carries the subject g-ana, which the data links to uid u-ana.
        val account = GoogleSignInAccount.zaa("g-ana", "g-ana", "ana@example.com", "Ana", null, null, null, Long.MAX_VALUE / 2, "ana", emptySet<com.google.android.gms.common.api.Scope>())
        activity.answerGoogleSignIn(Intent().putExtra("googleSignInAccount", account))

        // A user whose registration is not complete lands on the edit form, gets the NEW_WINNER
        // topic and has its token stored.
        assertEquals("u-ana", FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(R.id.userEditDetailsFragment, activity.destination)
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("NEW_WINNER"))
        assertEquals("fcm-1", FirebaseFirestore.getInstance().collection("notificationTokens").document("u-ana").get().result.get("fcmToken"))
    }

    @Test
    fun googleSignInCancelAndErrorsShowTheirMessageAndCode() {
        val canceled = open()
        canceled.tapGoogleSignIn()
        // Status 12501 is Google Sign-In's cancel code and shows the login-canceled text with code
        // 101. Status 10 is the developer-error code; it shows with 107 and leaves nobody signed
        // in.
        canceled.answerGoogleSignIn(Intent().putExtra("googleSignInStatus", Status(12501)))
        assertEquals(canceled.getString(R.string.login_canceled) + " (101)", canceled.text(R.id.txtViewError))

        val failed = open()
        failed.tapGoogleSignIn()
        failed.answerGoogleSignIn(Intent().putExtra("googleSignInStatus", Status(10)))
        assertEquals(failed.getString(R.string.developer_error) + " (107)", failed.text(R.id.txtViewError))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** Hands Facebook's login screen answer back as facebook-login 16.3.0 puts it in its result Intent. */
    private fun UserProfileActivity.answerFacebookLogin(token: String?) {
        // The Facebook button starts the login screen for result; its request is read back so the
        // answer refers to the same request.
        findViewById<View>(R.id.facebookSignInButton).performClick()
        idle()
        val started = shadowOf(this).nextStartedActivityForResult
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<com.facebook.login.LoginClient.Request>("request")!!
        // A null token gives a cancel result and an empty token an error result. Any other token
        // gives a token result for the request's application id and permissions.
        val result = if (token == null) com.facebook.login.LoginClient.Result.createCancelResult(request, "canceled")
            else if (token.isEmpty()) com.facebook.login.LoginClient.Result.createErrorResult(request, "denied", "The app is not set up")
            else com.facebook.login.LoginClient.Result.createTokenResult(request, com.facebook.AccessToken(token, request.applicationId, "fb-user",
                request.permissions, null, null, null, null, null, null))
        // Facebook's screen answers a cancel with RESULT_CANCELED
        val resultCode = if (token == null) android.app.Activity.RESULT_CANCELED else android.app.Activity.RESULT_OK
        // The result travels under the extra key facebook-login reads, so the activity handles it
        // as a real login answer.
        shadowOf(this).receiveResult(started.intent, resultCode, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        idle()
    }

    @Test
    fun facebookLoginSignsInAndTellsAnAccountOfAnotherProviderApart() {
        val activity = open()
        // The token fb-new ends on the edit form, the route for a user without completed
        // registration.
        activity.answerFacebookLogin("fb-new")
        assertEquals(R.id.userEditDetailsFragment, activity.destination)
        // Both the Firebase and the Facebook session are cleared, so the next login starts signed
        // out.
        FirebaseAuth.getInstance().signOut()
        com.facebook.login.LoginManager.getInstance().logOut()

        // a Facebook token whose e-mail belongs to the Google user
        val payload = java.util.Base64.getUrlEncoder().encodeToString("""{"sub":"fb-ana","email":"ana@example.com"}""".toByteArray())
        // The token's middle part is a base64url JSON payload whose e-mail is the Google user's
        // address. The login is therefore refused with the must-use-Google text and code 106.
        val collision = open()
        collision.answerFacebookLogin("h.$payload.s")
        assertEquals(collision.getString(R.string.you_have_to_login_with_google) + " (106)", collision.text(R.id.txtViewError))

        val canceled = open()
        // A cancel shows the login-canceled text with 101, while an error result shows the
        // try-again-later text with 108.
        canceled.answerFacebookLogin(null)
        assertEquals(canceled.getString(R.string.login_canceled) + " (101)", canceled.text(R.id.txtViewError))

        val failed = open()
        failed.answerFacebookLogin("")
        assertEquals(failed.getString(R.string.please_try_again_later) + " (108)", failed.text(R.id.txtViewError))
    }

    @Test
    fun emailLinkIsSentStoredAndSignsInWhenItsLinkIsOpened() {
        // Tapping the e-mail button with an address sends a sign-in link, keeps the address in
        // Hawk under TEMP_EMAIL_ID and moves to the verification screen.
        val activity = open()
        activity.findViewById<TextView>(R.id.editTextEmail).text = "new@example.com"
        activity.click(R.id.btnSignWithEmail)
        val link = FirebaseAuth.getInstance().sentSignInLinks.getValue("new@example.com")
        assertEquals("new@example.com", Hawk.get<String>("TEMP_EMAIL_ID"))
        assertEquals(R.id.emailVerificationFragment, activity.destination)

        // Opening the sent link as an ACTION_VIEW intent completes sign-in with the kept address,
        // and the new user lands on the edit form.
        val fromLink = open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals("new@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(R.id.userEditDetailsFragment, fromLink.destination)
    }

    @Test
    fun emailVerificationOpensTheMailAppOrDeletesTheUnverifiedUserOnClose() {
        // The open-email button starts a mail app through CATEGORY_APP_EMAIL and finishes the
        // screen.
        val mail = open()
        mail.findViewById<TextView>(R.id.editTextEmail).text = "new@example.com"
        mail.click(R.id.btnSignWithEmail)
        mail.click(R.id.btnOpenEmail)
        assertTrue(shadowOf(mail).nextStartedActivity.hasCategory(Intent.CATEGORY_APP_EMAIL))
        assertTrue(mail.isFinishing)

        // Closing the verification screen deletes the signed-in user rather than only signing out.
        // Signing in again as g-ben then yields a user without an e-mail.
        signIn("g-ben")
        val close = open()
        close.navController.navigate(R.id.emailVerificationFragment)
        idle()
        close.click(R.id.btnClose)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // the deleted account is gone: the same Google subject now makes a new user
        assertNull(signIn("g-ben").result.user.email)
    }

    @Test
    fun profileDetailsShowTheStoredUserAndSignOutAfterConfirming() {
        // The topic is subscribed before opening, so the test can see that sign-out drops it.
        signIn("g-ana")
        Hawk.put("isRegistrationCompleted", true)
        FirebaseMessaging.getInstance().subscribeToTopic("NEW_WINNER")
        val activity = open(Intent().putExtra("nextAction", 1))
        // The details screen shows the stored fields, with the used-coupon and won-gift counts as
        // plain numbers.
        assertEquals(listOf("Ana", "Krasniqi", "+38344123456", "ana@example.com", "Prizren", "2", "1"),
            listOf(R.id.nameText, R.id.surnameText, R.id.phoneText, R.id.accountText, R.id.cityText, R.id.couponsUsedText, R.id.giftsWonText).map { activity.text(it) })

        activity.click(R.id.btnSignOut)
        // Sign-out first asks through a dialog tagged PermissionsDialog in the current fragment's
        // child manager. Only its positive action signs out, drops NEW_WINNER and finishes.
        val dialog = activity.currentFragment().childFragmentManager.findFragmentByTag("PermissionsDialog") as DialogFragment
        assertFalse(activity.isFinishing)
        dialog.requireDialog().findViewById<View>(R.id.actionPositive).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.contains("NEW_WINNER"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOpenedLinkThatIsNoSignInLinkLeavesTheScreenIdleAndAnInvalidLinkErrorShowsItsMessage() {
        // A kept pending address plus a link that is not a sign-in link must not start a sign-in,
        // so the e-mail button stays enabled and the loading view stays gone.
        Hawk.put("TEMP_EMAIL_ID", "new@example.com")
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/mobile?x=1")))
        assertTrue(activity.findViewById<View>(R.id.btnSignWithEmail).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView).visibility)

        val signIn = activity.currentFragment() as com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment
        // The auth helper's callback is driven directly; an error carrying the invalid-link
        // message maps to the link-not-valid text with code 104.
        signIn.authHelper.callback!!.onError(com.google.firebase.auth.FirebaseAuthException("", "The link is invalid"))
        idle()
        assertEquals(activity.getString(R.string.confirmation_email_link_not_valid) + " (104)", activity.text(R.id.txtViewError))
    }

    @Test
    fun signInErrorScreenShowsTheLastSignInErrorsMessage() {
        val activity = open()
        val signIn = activity.currentFragment() as com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment
        // what the e-mail link sender's failure hands the sign-in screen
        signIn.authHelper.callback!!.onEmailError(Exception("The email address is badly formatted."))
        idle()
        // The error screen reads the message the sign-in step kept from that failure.
        activity.navController.navigate(R.id.signInErrorFragment)
        idle()
        assertEquals("The email address is badly formatted.", activity.text(R.id.messageText))

        // a state without status details leaves the message
        signIn.viewModel.mutableUiState.value = app.viewmodel.HeaderData(signInStep = app.common.SignInStep.LOADING_DATA)
        idle()
        assertEquals("The email address is badly formatted.", activity.text(R.id.messageText))
    }
}
