/*
 * Runs the QR-scan flow of UserProfileActivity against a local BackendServer and a Firestore
 * seeded in setUp with campaign c1, two gifts and two coupon codes. Tests either call the scan
 * view model's searchBarcode directly or give FileCamera a generated QR picture through a system
 * property. They then wait in idleUntil while the backend and camera threads work, watching the
 * view flipper and the dialogs the fragment adds. The winner, loser and invalid-code dialogs each
 * finish the activity from their OK button, after which the user's userDetails document is
 * checked. tearDown stops Koin and the server, resets the media player shadow, clears the camera
 * image and restores the US locale.
 */
package app.scan

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.camera.core.FileCamera
import app.common.ServerStatus
import app.dialogs.LoserDialog
import app.dialogs.QrInvalidDialog
import app.dialogs.WinnerDialog
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnolor.patos.ks.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixnolor.patos.ui.activity.home.HomeActivity
import com.ixnolor.patos.ui.activity.userProfile.UserProfileActivity
import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.awt.image.BufferedImage
import java.io.File
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanWheelTest {
    /**
     * Resolved through a getter at each use rather than stored when the test object is built.
     */
    private val database get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        // The server runs for the whole test; the failed-request case stops it itself.
        BackendServer.start()
        // the shadow player plays any source it is given
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // c1 is published, active and valid far ahead. defaultSliceTitle names the slice a losing
        // code stops on, and loserDialog supplies the loser dialog's text.
        database.collection("campaigns").document("c1").set(mapOf("title" to "Spring", "isPublished" to true, "active" to true,
            "validTo" to Date(Long.MAX_VALUE / 2), "campaignSettings" to mapOf("defaultSliceTitle" to "Next time",
            "loserDialog" to mapOf("title" to "So close", "content" to "Try another code", "imageURL" to "loser.png"))))
        // Gift positions 0 and 1 put Cap before Mug on the wheel.
        listOf("g1" to "Cap", "g2" to "Mug").forEachIndexed { position, (id, title) ->
            database.collection("campaignGifts").document(id).set(mapOf("campaignId" to "c1", "title" to title, "isActive" to true, "position" to position))
        }
        // PATOS-WIN names g2, Mug, as its winning gift, while PATOS-LOSE names none.
        database.collection("couponCodes").document("PATOS-WIN").set(mapOf("campaignId" to "c1", "winningGiftId" to "g2", "isActive" to true))
        database.collection("couponCodes").document("PATOS-LOSE").set(mapOf("campaignId" to "c1", "isActive" to true))
        // The scan results are stored on this signed-in user's document.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        ShadowMediaPlayer.resetStaticState()
        System.clearProperty(FileCamera.IMAGE_PROPERTY)
        Locale.setDefault(Locale.US)
    }

    private fun openScanScreen(): UserProfileActivity {
        // With registration complete and nextAction 3, the host opens straight on QrScanFragment.
        // The activity is not made visible here and the looper is not idled.
        Hawk.put("isRegistrationCompleted", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("nextAction", 3)
        return Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
    }

    private fun UserProfileActivity.scanFragment(): QrScanFragment {
        val host = supportFragmentManager.findFragmentById(R.id.navigationContainerUserProfile) as NavHostFragment
        // single() fails the test if the host holds anything besides the scan fragment.
        return host.childFragmentManager.fragments.single() as QrScanFragment
    }

    /** Idles the main looper until [done] holds, giving real threads (backend, camera) time. */
    private fun idleUntil(done: () -> Boolean) {
        // Each round idles 50 ms of looper time and sleeps 10 ms of real time so background
        // threads progress, for up to 10 seconds. The final assertTrue fails with timed out if the
        // condition never held.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * The fragment shows its dialogs through its child manager, so they are looked up there; the
     * result is null until one is added.
     */
    private inline fun <reified T : DialogFragment> Fragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun scannedWinningCodeSpinsTheWheelToTheGiftAndTheWinnerDialogClosesTheScreen() {
        val activity = openScanScreen()
        val fragment = activity.scanFragment()
        fragment.viewModel.searchBarcode("PATOS-WIN")
        // Child 1 of the flipper is the wheel, shown once the backend's answer arrives.
        idleUntil { fragment.binding.viewFlipper.displayedChild == 1 }

        // Spinning starts the media player. When the wheel stops on Mug it shows the winner dialog
        // and starts confetti on the activity.
        fragment.binding.viewLuckyWheel.btnRotateWheel.performClick()
        assertTrue(shadowOf(fragment.mediaPlayer).state == ShadowMediaPlayer.State.STARTED)
        idleUntil { fragment.dialog<WinnerDialog>()?.view != null }
        val dialog = fragment.dialog<WinnerDialog>()!!
        assertEquals("Mug", dialog.requireView().findViewById<TextView>(R.id.txtGiftName).text.toString())
        assertTrue(activity.binding.viewKonfetti.getActiveSystems().isNotEmpty())

        // OK finishes the activity; by then the coupon and the won gift are on the user's
        // document.
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        assertTrue(activity.isFinishing)
        val user = database.collection("userDetails").document(FirebaseAuth.getInstance().currentUser!!.uid).get().result
        assertEquals(listOf("PATOS-WIN"), user.get("couponsUsed"))
        // Each giftsWon entry is a map whose gift map carries the title.
        assertEquals(listOf("Mug"), (user.get("giftsWon") as List<*>).map { ((it as Map<*, *>)["gift"] as Map<*, *>)["title"] })

        // the profile counts show the coupon and the gift
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(activity, UserProfileActivity::class.java).putExtra("nextAction", 1)).setup().get()
        idleUntil { profile.findViewById<TextView>(R.id.giftsWonText)?.text?.toString() == "1" }
        assertEquals("1", profile.findViewById<TextView>(R.id.couponsUsedText).text.toString())
    }

    @Test
    fun losingCodeStopsOnTheDefaultSliceAndShowsTheCampaignsLoserContent() {
        val activity = openScanScreen()
        val fragment = activity.scanFragment()
        fragment.viewModel.searchBarcode("PATOS-LOSE")
        idleUntil { fragment.binding.viewFlipper.displayedChild == 1 }
        // The slices are the gifts in position order followed by the default slice, so a losing
        // code stops at index 2, Next time.
        val wheel = fragment.viewModel.wheelDataLiveData.value!!.scanCodeResult.wheelState.wheelData
        assertEquals(listOf("Cap", "Mug", "Next time"), wheel.wheelData.map { it.title })
        assertEquals(2, wheel.indexToStop)

        fragment.binding.viewLuckyWheel.btnRotateWheel.performClick()
        idleUntil { fragment.dialog<LoserDialog>()?.view != null }
        val dialog = fragment.dialog<LoserDialog>()!!
        assertEquals("So close", dialog.requireView().findViewById<TextView>(R.id.txtTitle).text.toString())
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedCodesAndFailedRequestsShowTheInvalidDialogWhoseButtonClosesTheScreen() {
        // Each refused case gets its own data: a used code, a code of a campaign that does not
        // exist, and a code of the inactive campaign c2. PATOS-UNKNOWN is missing from couponCodes
        // altogether.
        database.collection("couponCodes").document("PATOS-USED").set(mapOf("campaignId" to "c1", "isActive" to true, "used" to true))
        database.collection("couponCodes").document("PATOS-GONE").set(mapOf("campaignId" to "nowhere", "isActive" to true))
        database.collection("campaigns").document("c2").set(mapOf("title" to "Paused", "isPublished" to true, "active" to false, "validTo" to Date(Long.MAX_VALUE / 2)))
        database.collection("couponCodes").document("PATOS-PAUSED").set(mapOf("campaignId" to "c2", "isActive" to true))
        val expected = mapOf("PATOS-USED" to ServerStatus.QR_IS_USED, "PATOS-UNKNOWN" to ServerStatus.QR_NOT_VALID_ERROR,
            "PATOS-GONE" to ServerStatus.CAMPAIGN_IS_NOT_VALID, "PATOS-PAUSED" to ServerStatus.CAMPAIGN_IS_NOT_ACTIVE,
            "OTHER-1" to ServerStatus.QR_IS_NOT_PATOS_GENERATED, "PATOS-FAIL" to ServerStatus.OTHER_ERROR)
        expected.forEach { (code, status) ->
            if (status == ServerStatus.OTHER_ERROR) BackendServer.stop()
            val activity = openScanScreen()
            val fragment = activity.scanFragment()
            fragment.viewModel.searchBarcode(code)
            idleUntil { fragment.dialog<QrInvalidDialog>()?.view != null }
            assertEquals(code, status, fragment.viewModel.wheelDataLiveData.value!!.scanCodeResult.status)
            val dialog = fragment.dialog<QrInvalidDialog>()!!
            // A failed request shows scan_qr_fail, while every refused code shows the shared
            // qr_error text.
            val message = if (status == ServerStatus.OTHER_ERROR) R.string.scan_qr_fail else R.string.qr_error
            assertEquals(activity.getString(message), dialog.requireView().findViewById<TextView>(R.id.txtDescription).text.toString())
            dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    private fun cameraSees(code: String?) {
        // A 300 by 300 picture, black where the QR matrix is set and white elsewhere; with a null
        // code the whole picture is white.
        val picture = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val matrix = code?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        for (y in 0 until 300) for (x in 0 until 300) picture.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xffffff)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        // FileCamera takes its frames from the file this property names, so it must be set before
        // the scan screen opens.
        System.setProperty(FileCamera.IMAGE_PROPERTY, file.path)
    }

    @Test
    fun homeScanButtonOpensTheCameraWhoseDecodedCodeShowsTheWheel() {
        cameraSees("PATOS-WIN")
        Hawk.put("isRegistrationCompleted", true)
        // Registration is marked complete both in Hawk and in userDetails before the home screen
        // opens.
        database.collection("userDetails").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf("isRegistrationCompleted" to true))
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted up front, so no permission request gets in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.btnScanQr).performClick()
        // The home button starts UserProfileActivity with nextAction 3, and that same intent is
        // then used to build it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(3, intent.getIntExtra("nextAction", 0))

        val fragment = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get().scanFragment()
        idleUntil { fragment.binding.viewFlipper.displayedChild == 1 }
        // The decoded text reaches the view model and the backend accepts it as a valid code.
        assertEquals("PATOS-WIN", fragment.viewModel.barcodeLiveData.value)
        assertEquals(ServerStatus.SERVER_SUCCESS, fragment.viewModel.wheelDataLiveData.value!!.scanCodeResult.status)
    }

    @Test
    fun aPictureWithoutACodeGivesNothing() {
        cameraSees(null)
        val fragment = openScanScreen().scanFragment()
        // There is no event to wait for when nothing decodes, so the test waits a fixed number of
        // rounds, then checks that no code arrived and the flipper stayed on child 0.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(null, fragment.viewModel.barcodeLiveData.value)
        assertEquals(0, fragment.binding.viewFlipper.displayedChild)
    }

    @Test
    fun inKosovoATypedCouponIsCheckedLikeAScannedOne() {
        // In the sq-XK locale the scan screen opens on the manual coupon view, flipper child 2.
        Locale.setDefault(Locale("sq", "XK"))
        val fragment = openScanScreen().scanFragment()
        val coupon = fragment.binding.viewManualCouponCode
        assertEquals(2, fragment.binding.viewFlipper.displayedChild)

        // An empty field gives the please-type message. PATOS-WIN is refused locally for its
        // hyphen, so the wheel state stays null. PATOS7 is alphanumeric and seeded as a winning
        // code for g1, so its check succeeds and the wheel shows.
        coupon.btnCheckCouponCode.performClick()
        assertEquals(fragment.getString(R.string.please_type_the_coupon_code), coupon.txtViewError.text.toString())
        coupon.editTexCouponCode.setText("PATOS-WIN")
        coupon.btnCheckCouponCode.performClick()
        assertEquals(fragment.getString(R.string.the_code_should_contain_only_alphanumeric_chars), coupon.txtViewError.text.toString())
        assertEquals(null, fragment.viewModel.wheelDataLiveData.value)
        database.collection("couponCodes").document("PATOS7").set(mapOf("campaignId" to "c1", "winningGiftId" to "g1", "isActive" to true))
        coupon.editTexCouponCode.setText("PATOS7")
        coupon.btnCheckCouponCode.performClick()
        idleUntil { fragment.viewModel.wheelDataLiveData.value?.scanCodeResult?.status == ServerStatus.SERVER_SUCCESS }
        assertEquals(1, fragment.binding.viewFlipper.displayedChild)
    }
}
