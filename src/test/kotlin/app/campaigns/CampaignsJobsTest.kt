/*
 * Drives the home screen, the campaign details screen and the notifications dialog end to end
 * under Robolectric. Each test seeds Firestore documents, then asserts what the UI shows and which
 * activity it asks to start. The backend server is started before each test, and it is stopped
 * after each test together with Koin, so every test begins with a fresh dependency graph.
 * launchHome goes through the launcher intent and the splash screen with the onboarding flag set
 * in Hawk, then builds the HomeActivity the splash asked for; open builds any other activity from
 * an intent. Every interaction is followed by idling the main looper, so queued listener callbacks
 * and UI updates run before the assertions.
 */
package app.campaigns

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.NotificationsDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.SplashScreenActivity
import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity
import com.ixnolor.patos.ui.activity.home.HomeActivity
import com.ixnolor.patos.ui.activity.home.fragments.CampaignsFragment
import com.orhanobut.hawk.Hawk
import backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CampaignsJobsTest {

    // the repositories' Retrofit reads the backend's address, which the backend stand-in sets
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        // Koin is global, so its context is stopped here; otherwise the next test's application
        // would find one still running when it starts Koin again.
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Runs every message already due on the main looper. In Robolectric's paused looper, posted
     * work stays queued until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A getter, so each use reads the current default Firestore instance rather than one captured
     * when the test object was built.
     */
    private val database get() = FirebaseFirestore.getInstance()

    /** From the launcher to the home screen of a user who has finished the onboarding. */
    private fun launchHome(): HomeActivity {
        // With the onboarding flag set, the splash must route straight to HomeActivity, and the
        // assertion below fails the test if it goes anywhere else.
        Hawk.put("ONBOARDING_FINISHED", true)
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        idle()
        // The splash only records the intent it would start. Building HomeActivity from that
        // recorded intent means any extras the splash adds reach home as they would on a device.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // visible() attaches the window, so views are laid out and children such as pager cards
        // exist for the tests to find.
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get().also { idle() }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }

    /**
     * Collects, depth first in child order, the text of every visible TextView under view. A
     * TextView counts only if its own visibility is VISIBLE, since hidden ancestors are not
     * checked, and non-text views add nothing. For example, a card with a title and a date label
     * yields those two strings in layout order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    @Test
    fun campaignsTabShowsThePublishedCampaignsLatestValidToFirstAndFollowsChanges() {
        val campaigns = database.collection("campaigns")
        campaigns.document("spring").set(mapOf("title" to "Spring", "isPublished" to true, "validTo" to Date(2_000_000_000_000), "image" to "spring.png"))
        campaigns.document("draft").set(mapOf("title" to "Draft", "isPublished" to false, "validTo" to Date(2_100_000_000_000)))
        campaigns.document("summer").set(mapOf("title" to "Summer", "isPublished" to true, "validTo" to Date(2_050_000_000_000), "image" to "summer.png"))
        val home = launchHome()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().single()

        assertEquals(listOf("Summer", "Spring"), fragment.adapter.campaigns.map { it.title })
        // The pager's first child is a RecyclerView, and that RecyclerView's first child is the
        // card shown first.
        val firstCard = (fragment.binding.campaignViewPager.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        // The card's visible texts are the title followed by validTo, formatted as day, full month
        // name and year in the default locale and time zone.
        assertEquals(listOf("Summer", SimpleDateFormat("d MMMM yyyy").format(Date(2_050_000_000_000))), texts(firstCard.getChildAt(0)))
        assertEquals(View.GONE, fragment.binding.txtNoData.visibility)

        // a stored change shows without a restart
        campaigns.document("draft").update(mapOf("isPublished" to true))
        // Idling delivers the listener's update. The draft's validTo of 2_100_000_000_000 ms is
        // the latest, so once published it goes to the front.
        idle()
        assertEquals(listOf("Draft", "Summer", "Spring"), fragment.adapter.campaigns.map { it.title })

        // Unpublishing every campaign empties the adapter, which must switch the no-data text on.
        listOf("draft", "summer", "spring").forEach { campaigns.document(it).update(mapOf("isPublished" to false)) }
        idle()
        assertEquals(View.VISIBLE, fragment.binding.txtNoData.visibility)
        assertEquals(0, fragment.adapter.itemCount)
    }

    @Test
    fun aCardTapOpensTheCampaignDetailsWithItsPage() {
        database.collection("campaigns").document("spring").set(mapOf("title" to "Spring", "isPublished" to true, "validTo" to Date(2_000_000_000_000), "image" to "spring.png"))
        val home = launchHome()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().single()
        val pager = (fragment.binding.campaignViewPager.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        // The tap must start an activity whose campaignData extra is the campaign's document id,
        // not its title.
        pager.getChildAt(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("spring", intent.getStringExtra("campaignData"))

        // Building the details screen from the intent the tap recorded makes the test follow the
        // same data path as a real tap.
        val details = open(CampaignDetailsActivity::class.java, intent)
        // The web view is expected to load a page whose address ends in the document id.
        assertEquals("https://campaigns.example/#/camp/spring", shadowOf(details.binding.webView).lastLoadedUrl)
        // Only the id travels in the intent, so the Campaign Title parameter of the logged event
        // shows that the details screen read the stored document itself.
        assertEquals("Campaign Details", FirebaseAnalytics.getInstance(details).loggedEvents.last().key)
        assertEquals("Spring", FirebaseAnalytics.getInstance(details).loggedEvents.last().value.getString("Campaign Title"))
        // the page finishing hides the loading image
        shadowOf(details.binding.webView).webViewClient.onPageFinished(details.binding.webView, "https://campaigns.example/#/camp/spring")
        assertEquals(View.GONE, details.binding.loadingImage.visibility)

        // Tapping close must put the activity into the finishing state.
        details.binding.imgBtnClose.performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun anUnknownCampaignShowsTryAgainLaterAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val details = open(CampaignDetailsActivity::class.java, Intent(app, CampaignDetailsActivity::class.java).putExtra("campaignData", "missing"))
        assertEquals(app.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast())
        assertTrue(details.isFinishing)
    }

    /**
     * Signs a user in and stores two notifications for that user, plus one for another user that
     * the dialog must filter out by userId. n2 is the newer one (5_000_000 ms): an unseen winners
     * notification with user details and a gift. n1 is older, already seen, and points at the
     * spring campaign.
     */
    private fun storeNotifications() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val notifications = database.collection("notifications")
        notifications.document("n1").set(mapOf("userId" to uid, "title" to "Older", "type" to "OPEN_CAMPAIGN", "campaignId" to "spring", "seen" to true, "date" to Date(1_000_000)))
        notifications.document("n2").set(mapOf("userId" to uid, "title" to "Newer", "type" to "OPEN_WINNERS", "seen" to false, "date" to Date(5_000_000),
            "userDetails" to mapOf("name" to "Ana", "surname" to "Lee", "phone" to "555"), "gift" to mapOf("title" to "Mug")))
        notifications.document("other").set(mapOf("userId" to "someone-else", "title" to "Not mine", "date" to Date(9_000_000)))
    }

    @Test
    fun theBellOpensTheUsersNotificationsNewestFirstAndATapMarksItSeenAndOpensItsCampaign() {
        storeNotifications()
        val home = launchHome()
        home.binding.btnNotifications.performClick()
        idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("NotificationsList") as NotificationsDialog
        val rows = dialog.binding.recyclerCities
        // The list is measured and laid out by hand at 1000 by 4000 pixels so it binds a row for
        // each item; without a layout pass it would have no children to inspect.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // Only the user's own two notifications appear; the other user's document is left out even
        // though its date is the newest.
        assertEquals(2, rows.childCount)
        assertEquals("Newer", texts(rows.getChildAt(0)).first())
        // A winners row's last text joins name, surname and phone, with the gift title on a second
        // line, and that row shows its gift status container.
        assertEquals("Ana Lee, 555\nMug", texts(rows.getChildAt(0)).last())
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.giftStatusContainer).visibility)
        // The older row's texts are its title and its date as dd.MM.yyyy HH:mm in the default time
        // zone; having no gift, the row hides the gift container.
        assertEquals(listOf("Older", SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(1_000_000))), texts(rows.getChildAt(1)))
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.giftStatusContainer).visibility)

        // Tapping a campaign notification stores seen as true and starts the details screen with
        // the notification's campaignId.
        rows.getChildAt(1).performClick()
        idle()
        assertEquals(true, database.collection("notifications").document("n1").get().result.get("seen"))
        assertEquals("spring", shadowOf(home).nextStartedActivity.getStringExtra("campaignData"))
        // A winners notification is also marked seen, but it starts no activity, so nothing new is
        // recorded as started.
        rows.getChildAt(0).performClick()
        idle()
        assertEquals(true, database.collection("notifications").document("n2").get().result.get("seen"))
        assertEquals(null, shadowOf(home).nextStartedActivity)

        // Close dismisses the dialog, so its tag no longer resolves to a fragment.
        dialog.binding.imgBtnClose.performClick()
        idle()
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("NotificationsList"))
    }

    @Test
    fun theNotificationsDialogShowsTheNoDataViewWhenThereAreNoneAndListensAgainWhenReopened() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
        val home = launchHome()
        home.binding.btnNotifications.performClick()
        idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("NotificationsList") as NotificationsDialog
        // The user is signed in but has nothing stored, so the dialog shows its no-data layout.
        assertEquals(View.VISIBLE, dialog.binding.layoutNoData.visibility)
        // Cancel dismisses the dialog just as close does.
        dialog.binding.btnCancel.performClick()
        idle()
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("NotificationsList"))

        // opened again, the dialog listens again and shows what was stored meanwhile
        database.collection("notifications").document("n1").set(mapOf("userId" to FirebaseAuth.getInstance().currentUser!!.uid, "title" to "Hello", "date" to Date(1_000_000)))
        home.binding.btnNotifications.performClick()
        idle()
        val reopened = home.supportFragmentManager.findFragmentByTag("NotificationsList") as NotificationsDialog
        // The reopened dialog is a new fragment under the same tag. Its adapter holds the one
        // document stored while the dialog was closed, which shows it started a new listener.
        assertEquals(1, reopened.notificationsAdapter.itemCount)
        assertEquals(View.GONE, reopened.binding.layoutNoData.visibility)
    }

    /** The picture is shown, cross-faded in over the progress indicator. */
    private fun loaded(image: android.widget.ImageView) =
        (image.drawable as? android.graphics.drawable.TransitionDrawable)?.getDrawable(1) is android.graphics.drawable.BitmapDrawable

    @Test
    fun aCampaignCardShowsTheStoredImage() {
        // An 8 by 8 PNG named like the campaign's image field is written to a temp folder, and the
        // patos.storage.dir property is pointed at that folder before the home screen loads.
        val folder = java.nio.file.Files.createTempDirectory("storage").toFile()
        val picture = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
        javax.imageio.ImageIO.write(picture, "png", java.io.File(folder, "summer.png"))
        System.setProperty("patos.storage.dir", folder.path)
        try {
            database.collection("campaigns").document("summer").set(mapOf("title" to "Summer", "isPublished" to true, "validTo" to Date(2_050_000_000_000), "image" to "summer.png"))
            val fragment = launchHome().supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().single()
            val card = ((fragment.binding.campaignViewPager.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView).getChildAt(0)
            val image = card.findViewById<com.ixnolor.patos.utils.MaImageView>(R.id.imageViewCampaign)
            // Loading is awaited by polling: the test idles the main looper in 50 ms steps with
            // short sleeps between them, until the picture has cross-faded in or ten seconds have
            // passed.
            val deadline = System.currentTimeMillis() + 10_000
            while (!loaded(image) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(10)
            }
            assertTrue(loaded(image))

            // a caller waiting for a picture is told when it has loaded
            var told = false
            // Loading a drawable with a listener must call the listener back; this wait gets its
            // own ten seconds beyond the first deadline.
            image.load(R.drawable.loading, onImageLoadedListener = listeners.OnImageLoadedListener { told = true })
            while (!told && System.currentTimeMillis() < deadline + 10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(10)
            }
            assertTrue(told)
        } finally {
            // The property is cleared even when an assertion fails, so later tests never see the
            // temp folder.
            System.clearProperty("patos.storage.dir")
        }
    }
}
