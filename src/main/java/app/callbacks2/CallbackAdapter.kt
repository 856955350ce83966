/*
 * Implements five callback interfaces in one class, and each callback casts the shared target to
 * the one type it works on, so an instance only serves the callback that matches its target.
 * attachCompleter stores a close completer on one of two processors, chosen by kind. onResult
 * stores parsed link data, onCommitContent turns an input-method commit into content for a view,
 * onChanged fills a profile screen from header data, and apply records dropped-event counts read
 * from a cursor. Apart from target and kind, the callbacks share no state.
 */
package app.callbacks2

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.camera.core.CaptureProcessorPipeline
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Observer
import app.links.UriData
import app.storage.AppStorage
import app.tasks.ResultTask
import app.common.getFormattedDateAsString
import app.viewmodel.HeaderData
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.ixnolor.patos.ui.activity.userProfile.fragments.UserProfileDetailsFragment

/**
 * Callbacks for several call sites; each one casts [target] to the type it works on.
 * [kind] picks the object whose close completer is attached.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Void?>,
    InputConnectionCompat.OnCommitContentListener,
    Observer<Any?>,
    ResultTask.Callback,
    SQLiteEventStore.Function<Any?, Any?> {
    /**
     * A kind of 1 selects CaptureProcessorPipeline, and any other value, including 0, selects
     * YuvToJpegProcessor. The completer is assigned while holding that processor's mLock, so the
     * assignment is ordered with other code that synchronizes on the same lock. The returned
     * string serves as the tag for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? =
        when (kind) {
            1 ->
                synchronized((target as CaptureProcessorPipeline).mLock) {
                    target.mCloseCompleter = completer
                    "CaptureProcessorPipeline-close"
                }
            else ->
                synchronized((target as YuvToJpegProcessor).mLock) {
                    target.mCloseCompleter = completer
                    "YuvToJpegProcessor-close"
                }
        }

    override fun onResult(success: Boolean) {
        // The cast sits outside the try, so a non-String target throws instead of being swallowed.
        // When success is false, nothing is stored.
        val uri = target as String
        if (success) {
            try {
                val uriData =
                    UriData(
                        uri,
                    )
                // An entry is written only when both value and extra parsed to non-null; otherwise
                // the result is dropped silently.
                if (uriData.value != null && uriData.extra != null) {
                    AppStorage.put(uriData.key, uriData.toString())
                }
            } catch (ignored: Exception) {
                // a value that cannot be parsed is skipped
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?,
    ): Boolean {
        // The target must be a View, or a ClassCastException is thrown before any permission is
        // requested.
        val view = target as View
        val sdkInt = android.os.Build.VERSION.SDK_INT
        var newInstance = bundle
        // When the read-URI grant flag is set on API 25 and above, permission must be granted
        // before the content is passed on; if the grant throws, the commit is rejected.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                android.util.Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                return false
            }
            // This branch runs only on API 25 and above, which is why unwrap can be cast to the
            // platform InputContentInfo.
            val info =
                inputContentInfo
                    .unwrap() as android.view.inputmethod.InputContentInfo
            // The extra goes into a copy, so the caller's bundle is left unchanged, and a null
            // bundle yields a fresh empty one.
            newInstance = bundle?.let { android.os.Bundle(it) } ?: Bundle()
            newInstance.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                info,
            )
        }
        val clipData =
            ClipData(
                inputContentInfo.description,
                ClipData.Item(inputContentInfo.contentUri),
            )
        val builder: ContentInfoCompat.Builder =
            if (sdkInt >= Build.VERSION_CODES.S) {
                ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
            } else {
                ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
            }
        builder.setLinkUri(
            inputContentInfo.linkUri,
        )
        builder.setExtras(
            newInstance,
        )
        // performReceiveContent returns whatever content was not consumed, so the commit reports
        // true only when the view accepted all of it.
        return ViewCompat.performReceiveContent(
            view,
            builder.build(),
        ) ==
            null
    }

    /**
     * The method returns early when the header data or its container is null, which leaves every
     * binding unchanged.
     */
    override fun onChanged(any: Any?) {
        val fragment = target as UserProfileDetailsFragment
        val headerData = any as HeaderData?
        val userDetailsContainer = headerData?.userDetailsContainer ?: return
        val userDetails = userDetailsContainer.userDetailsData
        val binding = fragment.binding
        binding.phoneText.text = userDetails.phone
        binding.nameText.text = userDetails.name
        binding.surnameText.text = userDetails.surname
        // Shows the signed-in user's email, or null text when no user is signed in.
        binding.accountText.text = fragment.firebaseAuth.value.currentUser?.email
        binding.birthDateText.text =
            userDetails.birthDate.getFormattedDateAsString()
        binding.cityText.text = userDetailsContainer.getSelectedCityName()
        // Counts are list sizes, so three used coupons display as "3".
        binding.couponsUsedText.text =
            userDetails
                .couponsUsed
                .size
                .toString()
        binding.giftsWonText.text =
            userDetails
                .giftsWon
                .size
                .toString()
        // A date is shown only when at least one coupon was used; otherwise the field gets a fixed
        // placeholder string.
        binding.lastCouponDateText.text =
            if (userDetails
                    .couponsUsed
                    .isNotEmpty()
            ) {
                java.text.DateFormat
                    .getDateInstance(java.text.DateFormat.SHORT)
                    .format(userDetails.lastCouponScannedDate)
            } else {
                "\ud83d\uddd3\ufe0f"
            }
    }

    /**
     * Each row records the count in column 0 as events dropped for reaching max retries, with the
     * log source in column 1.
     */
    override fun apply(input: Any?): Any? {
        val eventStore = target as SQLiteEventStore
        val cursor = input as android.database.Cursor
        // The cursor is read from its current position to the end, so an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            // A row of (5, "x") records five events dropped for log source "x".
            val droppedCount = cursor.getInt(0)
            eventStore.recordLogEventDropped(
                droppedCount,
                LogEventDropped.Reason.MAX_RETRIES_REACHED,
                cursor.getString(1),
            )
        }
        // The function always returns null, so its only effect is the recorded counts.
        return null
    }
}
