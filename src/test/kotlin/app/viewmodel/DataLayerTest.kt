/*
 * Exercises the view models and repositories under Robolectric against Firestore, FirebaseAuth and
 * a BackendServer that runs for each test, resolving every object from Koin's global context. Each
 * test seeds documents, obtains a view model or repository from Koin and drives it. It then drains
 * the main looper so that snapshot listeners and LiveData updates have arrived before it asserts.
 * Koin is stopped after every test so the next test does not reuse the graph of the previous one.
 * The FirebaseApp data property that one test sets is also cleared after every test.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.data.repository.CampaignRepository
import app.data.repository.UserDetailsRepository
import backend.BackendServer
import app.common.ServerStatus
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    // the repositories' Retrofit reads the backend's address, which the backend stand-in sets
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        // System properties last for the whole JVM, so the profile path set by the users test is
        // removed here along with Koin and the server.
        stopKoin()
        BackendServer.stop()
        System.clearProperty(FirebaseApp.DATA_PROPERTY)
    }

    /**
     * Launches any object as a suspend block in viewModelScope. The cast is unchecked, so the
     * object must really have the shape of a suspend CoroutineScope receiver lambda, or the launch
     * fails.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CampaignViewModel.launch(body: Any) = viewModelScope.launch(block = body as suspend CoroutineScope.() -> Unit)

    @Test
    fun koinResolvesTheViewModelsOfTheScreens() {
        // Each screen's view model must be registered in the global graph. The runtime class must
        // equal the requested class exactly, so a binding to a subclass would fail this check.
        val koin = GlobalContext.get()
        listOf(HomeViewModel::class, CampaignViewModel::class, UserDetailViewModel::class, ScanQrCodeViewModel::class)
            .forEach { assertEquals(it, koin.get<Any>(it)::class) }
    }

    @Test
    fun campaignsListShowsPublishedCampaignsLatestEndFirst() {
        // There are two published campaigns with validTo 2000 and 5000 ms and an unpublished draft
        // with the largest validTo of 9000. The draft would sort first, so it must be filtered out
        // rather than merely ordered.
        val campaigns = FirebaseFirestore.getInstance().collection("campaigns")
        campaigns.document("spring").set(mapOf("title" to "Spring", "isPublished" to true, "validTo" to Date(2_000)))
        campaigns.document("draft").set(mapOf("title" to "Draft", "isPublished" to false, "validTo" to Date(9_000)))
        campaigns.document("summer").set(mapOf("title" to "Summer", "isPublished" to true, "validTo" to Date(5_000)))
        val viewModel = GlobalContext.get().get<CampaignViewModel>()

        // as CampaignsFragment launches it from Java
        @Suppress("UNCHECKED_CAST")
        val body = GetCampaignsContinuation(viewModel, null) as suspend CoroutineScope.() -> Unit
        // Uses the three-argument launch with an explicit context and start mode, the overload
        // that Java callers must spell out.
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, body)
        // Running the queued main-thread work delivers the Firestore snapshot into
        // campaignsLiveData before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Latest end first means summer (5000) comes before spring (2000), and the draft is
        // absent.
        assertEquals(listOf("summer", "spring"), viewModel.campaignsLiveData.value!!.map { it.id })

        // No new request is made here. Autumn at 7000 still appears at the front, which proves the
        // listener from the first request is still attached.
        campaigns.document("autumn").set(mapOf("title" to "Autumn", "isPublished" to true, "validTo" to Date(7_000)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("autumn", "summer", "spring"), viewModel.campaignsLiveData.value!!.map { it.id })
    }

    @Test
    fun campaignListenersAreReplacedOnEachRequestAndRemovedWhenTheViewModelIsCleared() {
        val campaigns = FirebaseFirestore.getInstance().collection("campaigns")
        campaigns.document("spring").set(mapOf("title" to "Spring", "isPublished" to true))
        // held in a store, as a screen holds it
        val store = ViewModelStore()
        // Creating the view model through a ViewModelProvider registers it in the store, so
        // store.clear() later runs its clearing path, as a screen's destruction would.
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = GlobalContext.get().get<CampaignViewModel>() as T
        })[CampaignViewModel::class.java]
        // Two list requests and one detail request are made. If each request added a listener
        // without dropping the previous one, a single document change would emit more than once.
        repeat(2) { viewModel.launch(GetCampaignsContinuation(viewModel, null)) }
        viewModel.launch(GetCampaignContinuation(viewModel, "spring", null))
        shadowOf(Looper.getMainLooper()).idle()
        var lists = 0
        var details = 0
        // observeForever hands an already-set value to the new observer at once, so each counter
        // starts at 1 before any update.
        viewModel.campaignsLiveData.observeForever { lists++ }
        viewModel.campaignLiveData.observeForever { details++ }

        campaigns.document("spring").update(mapOf("title" to "Spring sale"))
        shadowOf(Looper.getMainLooper()).idle()
        // One update must add exactly one emission to each LiveData: 1 on attach plus 1 for the
        // change gives 2. A leftover duplicate list listener would push lists to 3.
        assertEquals(listOf(2, 2), listOf(lists, details))
        // Clearing the store clears the view model. The next update must then reach neither
        // observer, so both counts stay at 2.
        store.clear()
        campaigns.document("spring").update(mapOf("title" to "Spring end"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2, 2), listOf(lists, details))
    }

    @Test
    fun withNoUserTheUsersFlowsWaitForTheCollectorAndAnAdminsMessageCarriesItsText() = runBlocking {
        // Applies only to this test; tearDown clears the property again.
        System.setProperty(FirebaseApp.DATA_PROPERTY, "src/test/resources/issue10/profile.json")
        val users = GlobalContext.get().get<UserDetailsRepository>()
        // toList returns only when a flow completes. A null from the 200 ms timeout therefore
        // shows that, with nobody signed in, each flow keeps waiting instead of completing.
        assertNull(withTimeoutOrNull(200) { users.listenForUserDetailChanges().toList() })
        assertNull(withTimeoutOrNull(200) { users.listenForUserNotificationsChanges().toList() })

        // After a sign-in, sendMessageToAllUsers must forward its body text unchanged, and the
        // backend must record exactly one broadcast.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("g-ana", null))
        GlobalContext.get().get<CampaignRepository>().sendMessageToAllUsers("News", "ALL", "Spring gifts are here")
        assertEquals("Spring gifts are here", BackendServer.getBroadcasts().single()["body"])
    }

    @Test
    fun scannedCouponIsCheckedByTheBackendAndBuildsTheWheel() {
        val database = FirebaseFirestore.getInstance()
        // The coupon ties campaign c1 to the winning gift g2. forEachIndexed then gives g1
        // position 0 and g2 position 1.
        database.collection("couponCodes").document("PATOS-7").set(mapOf("campaignId" to "c1", "winningGiftId" to "g2", "isActive" to true))
        // Half of Long.MAX_VALUE milliseconds keeps validTo in the future whenever the test runs.
        database.collection("campaigns").document("c1").set(mapOf("title" to "Spring", "isPublished" to true, "active" to true, "validTo" to Date(Long.MAX_VALUE / 2)))
        listOf("g1" to "Cap", "g2" to "Mug").forEachIndexed { position, (id, title) ->
            database.collection("campaignGifts").document(id).set(mapOf("campaignId" to "c1", "title" to title, "isActive" to true, "position" to position))
        }
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null))
        val viewModel = GlobalContext.get().get<ScanQrCodeViewModel>()

        viewModel.checkQrCode("PATOS-7")
        // The check finishes asynchronously. The loop advances the looper 50 ms at a time until
        // the status leaves SERVER_LOADING or 10 seconds have passed, and the assertion below then
        // reports whichever state was reached.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.wheelDataLiveData.value!!.scanCodeResult.status == ServerStatus.SERVER_LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val result = viewModel.wheelDataLiveData.value!!.scanCodeResult
        assertEquals(ServerStatus.SERVER_SUCCESS, result.status)
        val wheel = result.wheelState.wheelData
        assertEquals(true, wheel.isWinner)
        // g2 holds position 1, so the wheel must stop at index 1 and mark the user a winner.
        assertEquals(1, wheel.indexToStop)
        // Only the first two entries are compared because the wheel may hold more slots than the
        // two seeded gifts.
        assertEquals(listOf("Cap", "Mug"), wheel.wheelData.take(2).map { it.title })

        // Both answers are asserted without idling, so a repeated code and a foreign code must
        // each be rejected at once. The repeated code gives QR_HAS_BEEN_SCANNED and the foreign
        // code gives QR_IS_NOT_PATOS_GENERATED.
        viewModel.checkQrCode("PATOS-7")
        assertEquals(ServerStatus.QR_HAS_BEEN_SCANNED, viewModel.wheelDataLiveData.value!!.scanCodeResult.status)
        viewModel.checkQrCode("OTHER-7")
        assertEquals(ServerStatus.QR_IS_NOT_PATOS_GENERATED, viewModel.wheelDataLiveData.value!!.scanCodeResult.status)
    }
}
