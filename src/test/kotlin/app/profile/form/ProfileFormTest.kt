/*
 * Tests the profile edit form for a Google user whose registration is not complete. Fields load
 * from the profile.json data, and saves go to the userDetails collection. openForm signs in,
 * clears the registration flag and opens with nextAction 1, which routes to the form. The helpers
 * type into views, read TextInputLayout errors and click save, idling the main looper after each
 * step. The default locale is set to the XK region before each test and back to US afterwards,
 * since the operator field and the phone check depend on it.
 */
package app.profile.form

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnolor.patos.ks.R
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
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.list.getRecyclerView

/** Issue 11: the profile form, on the users, cities and operators of issue10/profile.json. */
@RunWith(RobolectricTestRunner::class)
class ProfileFormTest {

    @Before
    fun loadData() {
        System.setProperty(FirebaseApp.DATA_PROPERTY, "src/test/resources/issue10/profile.json")
        // the operator field and the phone check belong to the XK region
        java.util.Locale.setDefault(java.util.Locale("en", "XK"))
    }

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
        System.clearProperty(FirebaseApp.DATA_PROPERTY)
        java.util.Locale.setDefault(java.util.Locale.US)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The profile screen opened on the form (registration not completed) for a Google user. */
    private fun openForm(googleSubject: String): UserProfileActivity {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(googleSubject, null))
        // With the flag false, nextAction 1 routes to the edit form rather than the details
        // screen.
        Hawk.put("isRegistrationCompleted", false)
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("nextAction", 1)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().visible().get()
        idle()
        return activity
    }

    private fun UserProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun UserProfileActivity.type(id: Int, text: String) { findViewById<TextView>(id).text = text }
    /**
     * Null when the layout shows no error, which lets a cleared error be checked with assertNull.
     */
    private fun UserProfileActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun UserProfileActivity.save() { findViewById<View>(R.id.btnSaveProfileDetails).performClick(); idle() }

    @Test
    fun formIsFilledFromTheStoredUser() {
        val activity = openForm("g-ana")
        // The birthday shows in long US-English form. City and operator show by name, although the
        // document keeps ids, for example city c2.
        assertEquals(listOf("u-ana", "Ana", "Krasniqi", "April 12, 1990", "Prizren", "ana@example.com", "+38344123456", "Ipko"),
            listOf(R.id.txtUserId, R.id.editTexName, R.id.editTexSurName, R.id.editTextBirthday, R.id.editTextCity,
                R.id.editTextEmail, R.id.editTextTelephone, R.id.txtMobileOperator).map { activity.text(it) })
        // In the XK region the operator field is shown and the phone field is enabled.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtMobileOperator).visibility)
        assertTrue(activity.findViewById<View>(R.id.editTextTelephone).isEnabled)
    }

    @Test
    fun validFormIsSavedMarkedCompleteAndClosesTheScreen() {
        val activity = openForm("g-ana")
        // The phone is typed in local form with spaces; the save stores +38344123457, dropping the
        // spaces and the leading 0 and prefixing 383.
        activity.type(R.id.editTexName, "Anna")
        activity.type(R.id.editTextTelephone, "044 123 457")
        activity.save()

        val stored = FirebaseFirestore.getInstance().collection("userDetails").document("u-ana").get().result
        assertEquals("Anna", stored.get("name"))
        assertEquals("+38344123457", stored.get("phone"))
        // The city keeps its stored id because it was not changed.
        assertEquals("c2", stored.get("city"))
        assertEquals(true, stored.get("isRegistrationCompleted"))
        // A save logs a User Profile analytics event, sets isRegistrationCompleted both in the
        // document and in Hawk, and finishes the activity.
        assertEquals("User Profile", FirebaseAnalytics.getInstance(activity).loggedEvents.last().key)
        assertEquals(true, Hawk.get<Boolean>("isRegistrationCompleted"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun everyFieldIsCheckedInOnePassAndItsErrorClearsOnTyping() {
        val activity = openForm("g-ben")
        // One save checks every field, so all errors appear together rather than stopping at the
        // first.
        activity.type(R.id.editTexName, "")
        activity.type(R.id.editTextTelephone, "12")
        activity.save()

        val required = activity.getString(R.string.field_required)
        assertEquals(required, activity.error(R.id.inputEditTextName))
        assertEquals(required, activity.error(R.id.inputEditTextSurName))
        // This user's stored data fails the birthday check, so that field gets the
        // at-least-6-years message.
        assertEquals(activity.getString(R.string.must_be_at_leas_6_years), activity.error(R.id.inputEditTextBirthday))
        assertEquals(activity.getString(R.string.phone_number_not_valid), activity.text(R.id.txtPhoneNumberError))
        assertFalse(activity.isFinishing)

        // Typing clears a field's error at once, without another save; the phone error line hides
        // even though 04 is still too short.
        activity.type(R.id.editTexName, "Ben")
        activity.type(R.id.editTextTelephone, "04")
        assertNull(activity.error(R.id.inputEditTextName))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txtPhoneNumberError).visibility)
    }

    /**
     * Flattens a view tree depth-first, the view itself first, so dialogs can be searched by view
     * type instead of by id.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private inline fun <reified T : View> View.find(): List<T> = all().filterIsInstance<T>()

    /**
     * The Task's result is read straight away, so this relies on the get having completed when it
     * returns.
     */
    private fun stored(uid: String) = FirebaseFirestore.getInstance().collection("userDetails").document(uid).get().result

    @Test
    fun birthdayPickerOpensOnTheStoredBirthdayAndThePickedDateIsShownAndSaved() {
        val activity = openForm("g-ana")
        activity.findViewById<View>(R.id.editTextBirthday).performClick()
        // the sheet is posted 100 ms after the tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val picker = sheet.find<android.widget.DatePicker>().single()
        // DatePicker months are zero-based, so 3 is April, matching the stored April 12, 1990.
        assertEquals(listOf(1990, 3, 12), listOf(picker.year, picker.month, picker.dayOfMonth))

        // Month 6 is July, so the field shows July 3, 1985.
        picker.updateDate(1985, 6, 3)
        // The sheet's confirm button is found by its OK text.
        sheet.find<android.widget.Button>().single { it.text == activity.getString(android.R.string.ok) }.performClick()
        idle()
        assertEquals("July 3, 1985", activity.text(R.id.editTextBirthday))
        activity.save()
        // The stored Date is read back through a Calendar in the default time zone, whose months
        // are also zero-based.
        val saved = java.util.Calendar.getInstance().apply { time = stored("u-ana").get("birthDate") as java.util.Date }
        assertEquals(listOf(1985, 6, 3), listOf(saved.get(java.util.Calendar.YEAR), saved.get(java.util.Calendar.MONTH), saved.get(java.util.Calendar.DAY_OF_MONTH)))
    }

    /** Taps the field, reads the list dialog's names and checked row, then picks the row at [index]. */
    private fun UserProfileActivity.pickFromList(fieldId: Int, index: Int): Pair<List<String>, Int> {
        findViewById<View>(fieldId).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        val list = dialog.getRecyclerView()
        // Without a measure and layout pass the RecyclerView creates no rows, and childCount would
        // be 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // CompoundButton extends TextView, so the row's label is the only TextView that is not a
        // CompoundButton.
        val names = rows.map { row -> row.find<TextView>().single { it !is android.widget.CompoundButton }.text.toString() }
        // This is -1 when no row is checked.
        val checked = rows.indexOfFirst { row -> row.find<android.widget.CompoundButton>().single().isChecked }
        rows[index].performClick()
        idle()
        return names to checked
    }

    @Test
    fun cityPickerListsTheCitiesWithTheCurrentOneCheckedAndKeepsThePickedId() {
        val activity = openForm("g-ana")
        // the view model lists them by name
        assertEquals(listOf("Peja", "Prishtina", "Prizren") to 2, activity.pickFromList(R.id.editTextCity, 0))
        assertEquals("Peja", activity.text(R.id.editTextCity))
        activity.save()
        assertEquals("c3", stored("u-ana").get("city"))
    }

    @Test
    fun operatorPickerListsTheOperatorsWithTheCurrentOneCheckedAndKeepsThePickedId() {
        val activity = openForm("g-ana")
        // Ipko is checked at row 0; picking Vala at row 1 stores m1 as the operator id.
        assertEquals(listOf("Ipko", "Vala") to 0, activity.pickFromList(R.id.txtMobileOperator, 1))
        assertEquals("Vala", activity.text(R.id.txtMobileOperator))
        activity.save()
        assertEquals("m1", stored("u-ana").get("mobileOperatorId"))
    }

    /** The Firestore stand-in's set() cannot fail, so the failure is posted as the update coroutine posts it. */
    @Test
    fun failedUpdateShowsTheUpdateErrorAndKeepsTheFormOpen() {
        val activity = openForm("g-ana")
        val form = activity.supportFragmentManager.findFragmentById(R.id.navigationContainerUserProfile)!!
            .childFragmentManager.primaryNavigationFragment as com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment
        // The form shows the update-error text in the phone error line and keeps the screen open.
        form.getViewModel().mutableUiState.value = app.viewmodel.HeaderData(signInStep = app.common.SignInStep.UPDATE_ERROR)
        idle()
        assertEquals(activity.getString(R.string.update_error), activity.text(R.id.txtPhoneNumberError))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtPhoneNumberError).visibility)
        assertFalse(activity.isFinishing)
    }
}
