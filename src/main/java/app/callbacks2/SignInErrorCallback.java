package app.callbacks2;

import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;

import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInErrorFragment;
import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import app.databinding.SignInErrorBinding;
import app.model.SignInStatusDetails;
import app.model.UserDetailsContainer;
import app.viewmodel.HeaderData;
import app.callbacks2.j_2;
import app.callbacks2.s_2;

import java.text.DateFormat;
import java.util.Date;

public final class SignInErrorCallback implements CallbackToFutureAdapter.Resolver, v.p_2.b_2, androidx.camera.core.h_2.h_3.b_2, Observer, o9.i_2.b_2 {
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The update is posted to camera.c rather than run inline. completer travels with it in
        // j_2, and the returned string only labels the future.
        s_2 camera = (s_2) this.value;
        camera.c.execute(new j_2(camera, completer, 0));
        return "updateSessionConfigAsync";
    }

    public final Object value;

    public SignInErrorCallback(final Object obj) {
        this.value = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        SignInErrorFragment fragment = (SignInErrorFragment) this.value;
        HeaderData headerData = (HeaderData) obj;
        SignInStatusDetails signInStatusDetails = headerData.signInStatusDetails;
        // Headers without status details leave the shown message unchanged.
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
        if (userDetail != null) {
            userDetail.setSelectedBirthdate(date);
        }
        fragment.binding.editTextBirthday.setText(DateFormat.getDateInstance(DateFormat.LONG).format(date));
    }
}
