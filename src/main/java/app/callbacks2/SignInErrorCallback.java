/*
 * One class serves three unrelated callbacks through a single untyped value. As a future resolver
 * it treats value as a Camera2CameraControlImpl, as a lifecycle Observer as a SignInErrorFragment,
 * and as a date picker listener as a UserEditDetailsFragment. Each method casts value to its own
 * type, so an instance works only for the callback matching the object it was built with. Any
 * other call fails with ClassCastException.
 */
package app.callbacks2;

import android.widget.TextView;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInErrorFragment;
import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import app.databinding.SignInErrorBinding;
import app.model.SignInStatusDetails;
import app.model.UserDetailsContainer;
import app.viewmodel.HeaderData;

import java.text.DateFormat;
import java.util.Date;

public final class SignInErrorCallback implements CallbackToFutureAdapter.Resolver, Observer, SingleDateAndTimePickerDialog.Listener {
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The update is posted to camera.mExecutor rather than run inline. completer travels with it
        // in the SessionConfigUpdate, and the returned string only labels the future.
        Camera2CameraControlImpl camera = (Camera2CameraControlImpl) this.value;
        camera.mExecutor.execute(new Camera2CameraControlImpl.SessionConfigUpdate(camera, completer, 0));
        return "updateSessionConfigAsync";
    }

    /**
     * Holds whichever object the caller passes; its type is fixed only by the method that reads
     * it.
     */
    public final Object value;

    public SignInErrorCallback(final Object obj) {
        this.value = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        SignInErrorFragment fragment = (SignInErrorFragment) this.value;
        HeaderData headerData = (HeaderData) obj;
        SignInStatusDetails signInStatusDetails = headerData.signInStatusDetails;
        // Header updates without sign-in details leave the current message text unchanged.
        if (signInStatusDetails == null) {
            return;
        }
        SignInErrorBinding binding = fragment.binding;
        ((TextView) binding.messageText).setText(signInStatusDetails.getMessage());
    }

    // The birthday picker's choice: kept as the form's birthdate and shown in the birthday field.
    @Override
    public final void onDateSelected(Date date) {
        UserEditDetailsFragment fragment = (UserEditDetailsFragment) this.value;
        UserDetailsContainer userDetail = fragment.getViewModel().userDetail;
        // When the view model has no userDetail, the date is still shown in the field but is not
        // stored.
        if (userDetail != null) {
            userDetail.setSelectedBirthdate(date);
        }
        // Uses the default locale's LONG date style, so the text depends on the device locale, and
        // the time part of the Date is not shown.
        fragment.binding.editTextBirthday.setText(DateFormat.getDateInstance(DateFormat.LONG).format(date));
    }
}
