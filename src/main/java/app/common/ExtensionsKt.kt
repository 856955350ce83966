/*
 * Holds standalone helpers used across the app: checks for emails, phone numbers and alphanumeric
 * strings, tweaks to views and TextViews, resource and unit conversions, Java serialization to and
 * from byte arrays, and Firestore listeners exposed as Kotlin flows. The functions share no state,
 * and each works from its arguments and receiver. The Firestore helpers come in two layers. The
 * snapshot flows wrap a listener, and the getDataFlow variants pass each emitted snapshot through
 * a mapper the caller supplies.
 */
@file:JvmName("ExtensionsKt")
package app.common

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixnolor.patos.ks.R
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

var pattern: Pattern = Pattern.compile(".+@.+\\.[a-z]+")

inline fun isValidEmail(target: CharSequence?): Boolean {
    // Null or empty input is rejected before the platform email pattern runs, so "" gives false
    // without building a matcher.
    return if (target == null || target.isEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

/** This function will determine phone number validity**/
fun checkPhoneNumberValidity(phoneNumber: String?, context: Context): PhoneValidationResult {
    // A new PhoneNumberUtil is created on every call, and it reads its metadata through the
    // context.
    val phoneUtil = PhoneNumberUtil.createInstance(context)
    try {
        if ("XK".length == 0) {
            return PhoneValidationResult(true)
        }
        // The number is parsed against the fixed region code, so a number without a leading + is
        // read as belonging to that region. Unparseable text throws NumberParseException, and the
        // method then falls through to the default result.
        val phone = phoneUtil.parse(phoneNumber, "XK")
        val isValid = phoneUtil.isValidNumber(phone)
        if (isValid) {
            // A valid number comes back normalized to E.164: a leading +, the country code and the
            // digits, with no spaces.
            return PhoneValidationResult(true, phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164).toString())
        }
    } catch (e: NumberParseException) {
        System.err.println("NumberParseException was thrown: $e")
    }
    // Reached when the number is invalid or fails to parse, giving the default-constructed result.
    return PhoneValidationResult()
}

inline fun String.isLettersOrDigits(): Boolean {
    // Because of the * in the pattern, an empty string would match, so isNotEmpty rejects it
    // first. "abc123" passes and "abc 123" fails.
    return this.isNotEmpty() && Pattern.compile("^[a-zA-Z0-9]*$").matcher(this).matches()
}

/** method to make substring clickable and set ClickableSpan on substring **/
fun TextView.makeLinksInsideTextView(listOfLinks: ArrayList<SpannableTextModel>) {
    val spannableString = SpannableString(this.text)
    setLinkTextColor(ContextCompat.getColor(context, R.color.colorAccent))
    for (link in listOfLinks) {
        try {
            val clickableSpan = link.clickableSpan
            // Only the first occurrence of each textLink gets a span. If the text is absent,
            // indexOf returns -1 and setSpan throws. The catch logs that and moves on to the next
            // link.
            val startIndexOfLink = this.text.toString().indexOf(link.textLink)
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.textLink.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            Log.e("makeLinksInsideTextView", e.message.toString())
        }
    }
    highlightColor = Color.TRANSPARENT // prevent TextView change background when highlight
    // LinkMovementMethod passes taps to the ClickableSpans; without it the spans draw but do not
    // respond.
    movementMethod = LinkMovementMethod.getInstance()
    // The spans live on the SpannableString copy, so they only take effect once that copy is set
    // back as the text.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

inline fun String.removeSpaces(): String {
    // \s strips all whitespace, including tabs and newlines.
    return Pattern.compile("\\s").matcher(this).replaceAll("")
}

@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.convertFromBytesToObject(): T {
    // Reads one object with Java deserialization. The cast to T is unchecked, so a wrong T fails
    // only later, where the value is used as T. Exceptions from readObject reach the caller.
    return ByteArrayInputStream(this).use { bais ->
        ObjectInputStream(bais).use { ois -> ois.readObject() as T }
    }
}

fun Any.convertToBytes(): ByteArray {
    return try {
        ByteArrayOutputStream().use { baos ->
            ObjectOutputStream(baos).use { oos ->
                oos.writeObject(this)
                baos.toByteArray()
            }
        }
    } catch (e: Exception) {
        // Any serialization failure, such as a receiver that is not Serializable, yields an empty
        // array instead of an exception.
        ByteArray(0)
    }
}

fun Fragment.findNavControllerSafely(): NavController? {
    // Returns null instead of looking up a controller when the fragment is not added to an
    // activity.
    return if (isAdded) {
        findNavController()
    } else null
}

inline fun androidx.lifecycle.AndroidViewModel.getContext(): Context = throw NullPointerException()

inline fun View.showView() = run { this.visibility = View.VISIBLE }
inline fun View.hideView() = run { this.visibility = View.GONE }

/**
 * Only the plain space is replaced: "a b" becomes "a_b", while tabs stay as they are.
 */
inline fun String.removeSpaceCharacters() = replace(" ", "_")

inline fun String.showAsToast(context: Context, length: Int = Toast.LENGTH_SHORT): Toast {
    val result = Toast.makeText(context, this, length)
    result.show()
    return result
}

fun getDrawableByName(context: Context, name: String): Int? {
    var resId: Int? = null
    try {
        resId = context.resources?.getIdentifier(name, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has that name, and 0 is turned into null. If
        // resources were null, resId!! throws, and the catch swallows that, so the result is null
        // as well.
        if (resId!! <= 0) {
            resId = null
        }
    } catch (ignored: Exception) {
    }
    return resId
}

/**
 * Scales by the system display density and truncates: 10 dp at density 2.625 is 26.25, which gives
 * 26 px.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Also truncates: 27 px at density 2.625 is about 10.29, which gives 10 dp.
 */
fun getDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

fun getColorFromString(color: String): Int? {
    try {
        // Strings that parseColor cannot read throw IllegalArgumentException, and the catch turns
        // that into a null result.
        return Color.parseColor(color)
    } catch (ignored: Exception) {
    }
    return null
}

fun getColorResourceByName(context: Context, name: String): Int? {
    var resId: Int? = null
    try {
        resId = context.resources?.getIdentifier(name, "color", context.packageName)
        // Same rule as for drawables: 0 or a null resources object ends as null.
        if (resId!! <= 0) {
            resId = null
        }
    } catch (ignored: Exception) {
    }
    return resId
}

/**
 * SimpleDateFormat uses the default locale and time zone, so month names follow the device
 * language.
 */
fun Date.getFormattedDateAsString(datePattern: String = "d MMMM yyyy"): String = SimpleDateFormat(datePattern).format(this).toString()

/***
 * get raw text file content as string
 */
fun Resources.getRawTextFile(id: Int): String {
    // use closes the reader, and with it the raw stream, after the whole resource is read as text.
    var result = openRawResource(id)
        .bufferedReader().use {
            it.readText()
        }
    return result
}

fun Context.isValidGlideContext(): Boolean {
    return when (this) {
        is Activity -> {
            // A finishing or destroyed Activity gives false. Any other Context, such as the
            // application context, counts as valid.
            if (this.isDestroyed || this.isFinishing) {
                return false
            }
            return true
        }
        else -> {
            true
        }
    }
}

fun Query.getQuerySnapshotFlow(): Flow<QuerySnapshot?> {
    // The listener is registered when collection starts. On a listener error the channel is
    // closed. awaitClose holds the flow open until the collector cancels or close runs, then
    // removes the listener so Firestore stops delivering updates.
    return callbackFlow {
        val listenerRegistration =
            addSnapshotListener { value, error ->
                if (error != null) {
                    close()
                }
                try {
                    trySend(value)
                } catch (e: Exception) {
                    close()
                }
            }
        awaitClose { listenerRegistration.remove() }
    }
}

fun DocumentReference.getDocumentSnapshotFlow(): Flow<DocumentSnapshot?> {
    // Same listener lifecycle as the Query version, but for a single document.
    return callbackFlow {
        val listenerRegistration =
            addSnapshotListener { value, error ->
                if (error != null) {
                    close()
                }
                try {
                    trySend(value)
                } catch (e: Exception) {
                    close()
                }
            }
        awaitClose { listenerRegistration.remove() }
    }
}

fun <T> DocumentReference.getDataFlow(mapper: (DocumentSnapshot?) -> T): Flow<T> {
    // The mapper runs once for every emitted snapshot, including null ones.
    return getDocumentSnapshotFlow().map { mapper(it) }
}

fun <T> Query.getDataFlow(mapper: (QuerySnapshot?) -> T?): Flow<T?> {
    return getQuerySnapshotFlow().map { mapper(it) }
}

@Suppress("DEPRECATION")
fun toHtml(string: String?): Spanned? {
    // Both null and "" return null rather than an empty Spanned.
    if (string.isNullOrEmpty()) {
        return null
    }

    // API 24 and above pass the compact-mode flag, and older versions use the single-argument
    // overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(string)
    }
}
