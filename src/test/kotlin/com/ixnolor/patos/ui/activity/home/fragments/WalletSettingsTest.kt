/*
 * Covers the wallet and settings tabs of HomeActivity and the no-internet dialog under
 * Robolectric, with a BackendServer running for each test. Each wallet test signs a user in and
 * stores a giftsWon list on that user's record. It opens a tab by clicking its tab-bar holder and
 * forces a measure and layout pass on the tab's RecyclerView, so that every position has a view
 * holder. Assertions read row text, dialogs in the wallet fragment's child fragment manager,
 * started intents from the shadow activity, and events recorded by FirebaseAnalytics.
 */
package com.ixnolor.patos.ui.activity.home.fragments

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.InfoDetailDialog
import app.dialogs.NoInternetDialog
import backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.activity.home.HomeActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 9: the wallet and settings tabs of the home screen and the no-internet dialog. */
@RunWith(RobolectricTestRunner::class)
class WalletSettingsTest {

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

    /**
     * Builds one giftsWon entry. The title doubles as the id and the image name, and dateWon in
     * epoch milliseconds is also the nested gift's updatedAt. extra is merged into the nested gift
     * map after the defaults, so a key repeated there wins.
     */
    private fun gift(title: String, dateWon: Long, claimed: Boolean, extra: Map<String, Any?> = emptyMap()) = mapOf(
        "id" to title, "dateWon" to Date(dateWon), "isClaimed" to claimed,
        "gift" to mapOf("title" to title, "image" to "$title.png", "updatedAt" to Date(dateWon)) + extra
    )

    /**
     * Stores every gift as one list on the userDetails document keyed by the uid. Called with no
     * arguments, it stores an empty list.
     */
    private fun signInWithGifts(vararg gifts: Map<String, Any?>) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseFirestore.getInstance().collection("userDetails").document(uid)
            .set(mapOf("name" to "Ana", "surname" to "Berisha", "isRegistrationCompleted" to true, "giftsWon" to gifts.toList()))
    }

    /** Starts home and shows the given tab through its tab bar. */
    private fun openTab(position: Int): HomeActivity {
        // visible() attaches the window so that clicks and layout act on shown views.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        idle()
        home.binding.customTabBar.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return home
    }

    private fun rows(home: HomeActivity, list: Int): RecyclerView {
        val recycler = home.findViewById<RecyclerView>(list)
        // An explicit 1080 by 4000 pixel pass is tall enough for every row in these tests, so
        // every position gets a bound holder that findViewHolderForAdapterPosition can return.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return recycler
    }

    /**
     * Throws on a position that has no bound holder, and returns null when the row has no view
     * with that id.
     */
    private fun RecyclerView.text(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)

    /**
     * Returns the most recent logged event as its name and its parameters read as strings. Any
     * parameter that is not a string reads as null.
     */
    private fun lastEvent(): Pair<String, Map<String, String?>> = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last()
        .let { (name, params) -> name to params.keySet().associateWith { params.getString(it) } }

    @Test
    fun walletListsTheUsersGiftsNewestFirstWithTheSpacerRow() {
        signInWithGifts(
            gift("Cap", 1_000_000, claimed = true),
            gift("Voucher", 3_000_000, claimed = false, mapOf("referencedGift" to mapOf("value" to "10 EUR"), "detailMessage" to "Call us")),
            gift("Mug", 2_000_000, claimed = true)
        )
        val home = openTab(1)
        val wallet = rows(home, R.id.recyclerMyGifts)

        // Three gifts plus one trailing spacer row give four items.
        assertEquals(4, wallet.adapter!!.itemCount)
        // Newest first by dateWon: Voucher at 3,000,000 ms, then Mug at 2,000,000, then Cap at
        // 1,000,000. The Voucher title gets its referenced gift's value appended after a dash, and
        // its detailMessage fills the details line.
        assertEquals("Voucher - 10 EUR", wallet.text(0, R.id.txtGiftTitle).text.toString())
        assertEquals("Call us", wallet.text(0, R.id.txtGiftDetails).text.toString())
        // The date is formatted as day, full month name and year in the default locale.
        assertEquals(SimpleDateFormat("d MMMM yyyy").format(Date(3_000_000)), wallet.text(0, R.id.txtGiftDateWon).text.toString())
        // Mug has no detailMessage, so its details line is GONE.
        assertEquals(View.GONE, wallet.text(1, R.id.txtGiftDetails).visibility)
        assertEquals(listOf("Mug", "Cap"), listOf(1, 2).map { wallet.text(it, R.id.txtGiftTitle).text.toString() })
        // Position 3 is the spacer row, which has no title view.
        assertNull(wallet.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.txtGiftTitle))
        assertEquals(View.GONE, home.findViewById<View>(R.id.layoutNoData).visibility)
        // The Wallet size event must count the gifts, 3, and not the spacer row. The first
        // matching event is taken because other events may be logged after it.
        assertEquals("Wallet size" to mapOf("Size" to "3"), FirebaseAnalytics.getInstance(home).loggedEvents
            .first { it.key == "Wallet size" }.let { (name, params) -> name to params.keySet().associateWith { params.getString(it) } })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun walletWithoutGiftsShowsTheNoDataView() {
        signInWithGifts()
        val home = openTab(1)

        // An empty gift list gives zero items with no spacer row, and the no-data view takes the
        // list's place.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.recyclerMyGifts).adapter!!.itemCount)
        val noData = home.findViewById<View>(R.id.layoutNoData)
        assertEquals(View.VISIBLE, noData.visibility)
        // inside the phone's window
        val at = IntArray(2).also { noData.getLocationInWindow(it) }
        // The no-data view must be shown with a non-zero height, and its bottom must stay within
        // the window.
        assertTrue(noData.isShown && noData.height > 0 && at[1] + noData.height <= noData.rootView.height)
    }

    @Test
    fun giftTapOpensTheCallDialogForUnclaimedAndTheMessageForClaimedGifts() {
        signInWithGifts(
            gift("Voucher", 3_000_000, claimed = false),
            gift("Mug", 2_000_000, claimed = true, mapOf("detailMessage" to "Pick it up at the shop")),
            gift("Cap", 1_000_000, claimed = true)
        )
        val home = openTab(1)
        val wallet = rows(home, R.id.recyclerMyGifts)
        val walletFragment = home.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().single()

        // Tapping the unclaimed Voucher at position 0 must show CallAdminDialog, whose positive
        // button starts ACTION_DIAL with a tel URI.
        wallet.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val call = walletFragment.childFragmentManager.findFragmentByTag("CallAdminDialog") as InfoDetailDialog
        assertEquals(home.getString(R.string.please_call_contact_person_for_more_information), call.binding.txtDescription.text.toString())
        call.binding.actionPositive.performClick()
        idle()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)

        // The claimed Mug has a detailMessage, so its dialog is tagged with an empty string and
        // shows the message with no positive button. The negative button must remove that dialog.
        wallet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val message = walletFragment.childFragmentManager.findFragmentByTag("") as InfoDetailDialog
        assertEquals("Pick it up at the shop", message.binding.txtDescription.text.toString())
        assertEquals(View.GONE, message.binding.actionPositive.visibility)
        message.binding.actionNegative.performClick()
        idle()
        assertNull(walletFragment.childFragmentManager.findFragmentByTag(""))

        // The claimed Cap has no message, so tapping it must show no dialog and start no activity.
        wallet.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertTrue(walletFragment.childFragmentManager.fragments.isEmpty())
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun settingsMenuOpensEachTargetAndLogsItsEvent() {
        val home = openTab(2)
        val settings = rows(home, R.id.recyclerSettingsListView)
        // The settings list has nine rows, and row 7 carries the version line.
        assertEquals(9, settings.adapter!!.itemCount)
        assertEquals("Version: 2.0-20", settings.text(7, R.id.txtVersion).text.toString())

        // Lays the list out again before each tap so the row is bound. It then checks that the
        // row's title matches the expected string, clicks the row and returns the activity that
        // was started.
        fun tap(position: Int, title: Int): Intent {
            rows(home, R.id.recyclerSettingsListView)
            assertEquals(home.getString(title), settings.text(position, R.id.txtMenuTitle).text.toString())
            settings.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            return shadowOf(home).nextStartedActivity
        }

        // Each row must start an intent with the expected URI and log an action event with the id
        // that is checked after it.
        assertEquals("market://details?id=${home.packageName}", tap(0, R.string.write_a_review).dataString)
        assertEquals("action" to mapOf("id" to "6"), lastEvent())
        assertEquals("https://company.example/#/terms", tap(3, R.string.terms_and_conditions).dataString)
        assertEquals("action" to mapOf("id" to "7"), lastEvent())
        assertEquals("https://company.example/#/privacy-policy", tap(4, R.string.privacy_policy).dataString)
        assertEquals("action" to mapOf("id" to "8"), lastEvent())
        assertEquals("https://company.example/#/about-us", tap(6, R.string.about_us).dataString)
        assertEquals("action" to mapOf("id" to "5"), lastEvent())

        // an e-mail app answers mailto: the chooser offers the support message
        shadowOf(home.packageManager).addActivityIfNotPresent(ComponentName("mail.app", "mail.app.Compose"))
        shadowOf(home.packageManager).addIntentFilterForActivity(ComponentName("mail.app", "mail.app.Compose"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val chooser = tap(1, R.string.contact)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("mailto:support@company.example"), mail.data)
        assertEquals("action" to mapOf("id" to "9"), lastEvent())
    }

    @Test
    fun noInternetDialogShowsWhileTheNetworkIsGone() {
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is taken before it is marked inactive, so the same Network object can
        // be handed to the callbacks later.
        val network = connectivityManager.activeNetwork!!
        shadowOf(connectivityManager).setDefaultNetworkActive(false)
        // Starting home with the default network inactive must show a NoInternetDialog that cannot
        // be cancelled and has a close button.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as NoInternetDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog as Dialog).isCancelable)
        assertTrue(dialog.findViewById<View>(R.id.btnCloseDialog) != null)

        // The app's registered network callbacks are invoked by hand. onAvailable must hide the
        // dialog and onLost must show it again, each after the looper drains.
        val callbacks = shadowOf(home.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onAvailable(network) }
        idle()
        assertFalse(dialog.isShowing)

        callbacks.forEach { it.onLost(network) }
        idle()
        assertTrue(dialog.isShowing)
    }
}
