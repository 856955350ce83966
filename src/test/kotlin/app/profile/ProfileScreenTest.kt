package app.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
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
        System.setProperty(FirebaseApp.DATA_PROPERTY, "src/test/resources/issue10/profile.json")
    }

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
        System.clearProperty(FirebaseApp.DATA_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent = Intent()): UserProfileActivity {
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)).setup().visible().get()
        idle()
        return activity
    }

    private fun signIn(googleSubject: String) =
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(googleSubject, null))

    private val UserProfileActivity.destination get() = navController.currentDestination!!.id
    private fun UserProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun UserProfileActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun UserProfileActivity.currentFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navigationContainerUserProfile)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun profileHostStartsAtSignInAndRoutesTheSignedInUserByNextAction() {
        val signedOut = open()
        assertEquals(R.id.signInFragment, signedOut.destination)
        assertEquals(signedOut.getString(R.string.sign_in), signedOut.text(R.id.txtTitle))

        signIn("g-ana")
        Hawk.put("isRegistrationCompleted", true)
        assertEquals(R.id.userProfileDetailsFragment, open(Intent().putExtra("nextAction", 1)).destination)
        Hawk.put("isRegistrationCompleted", false)
        assertEquals(R.id.userEditDetailsFragment, open(Intent().putExtra("nextAction", 1)).destination)
        assertEquals(R.id.qrScanFragment, open(Intent().putExtra("nextAction", 3)).destination)
    }

    @Test
    fun closeAndBackFinishGoHomeFromADeepLinkAndAskWhileAScanRuns() {
        val plain = open()
        plain.click(R.id.imgBtnClose)
        assertTrue(plain.isFinishing)

        val deepLink = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/mobile?x=1")))
        deepLink.click(R.id.imgBtnClose)
        assertEquals(HomeActivity::class.java.name, shadowOf(deepLink).nextStartedActivity.component!!.className)
        assertTrue(deepLink.isFinishing)

        val scanning = open()
        scanning.closeConfirmationEnabled = true
        scanning.click(R.id.imgBtnClose)
        val dialog = scanning.supportFragmentManager.findFragmentByTag("ScanCloseConfirmationDialog") as DialogFragment
        assertFalse(scanning.isFinishing)
        dialog.requireDialog().findViewById<View>(R.id.actionPositive).performClick()
        idle()
        assertTrue(scanning.isFinishing)
    }

    @Test
    fun emailLinkIsSentStoredAndSignsInWhenItsLinkIsOpened() {
        val activity = open()
        activity.findViewById<TextView>(R.id.editTextEmail).text = "new@example.com"
        activity.click(R.id.btnSignWithEmail)
        val link = FirebaseAuth.getInstance().sentSignInLinks.getValue("new@example.com")
        assertEquals("new@example.com", Hawk.get<String>("TEMP_EMAIL_ID"))
        assertEquals(R.id.emailVerificationFragment, activity.destination)

        val fromLink = open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals("new@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(R.id.userEditDetailsFragment, fromLink.destination)
    }

    @Test
    fun profileDetailsShowTheStoredUserAndSignOutAfterConfirming() {
        signIn("g-ana")
        Hawk.put("isRegistrationCompleted", true)
        FirebaseMessaging.getInstance().subscribeToTopic("NEW_WINNER")
        val activity = open(Intent().putExtra("nextAction", 1))
        assertEquals(listOf("Ana", "Krasniqi", "+38344123456", "ana@example.com", "Prizren", "2", "1"),
            listOf(R.id.nameText, R.id.surnameText, R.id.phoneText, R.id.accountText, R.id.cityText, R.id.couponsUsedText, R.id.giftsWonText).map { activity.text(it) })

        activity.click(R.id.btnSignOut)
        val dialog = activity.currentFragment().childFragmentManager.findFragmentByTag("PermissionsDialog") as DialogFragment
        assertFalse(activity.isFinishing)
        dialog.requireDialog().findViewById<View>(R.id.actionPositive).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.contains("NEW_WINNER"))
        assertTrue(activity.isFinishing)
    }
}
