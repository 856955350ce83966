/*
 * Handles the e-mail button on the sign-in screen. It trims the typed address and checks it, then
 * records it on the fragment and switches the screen to its loading step. Finally it asks Firebase
 * Auth to mail a sign-in link to that address.
 */
package listeners;

import android.view.View;

import com.google.firebase.auth.ActionCodeSettings;
import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;

import app.auth.EmailSendListener;
import app.auth.FbMailAuthentication;
import app.common.ExtensionsKt;
import app.common.SignInStep;

/**
 * Sends the e-mail sign-in link to the typed address (kind 1, the sign-in screen's e-mail button);
 * an address that is not valid is marked on its field. The outcome reaches the auth helper's
 * callback through EmailSendListener.
 */
public final class EmailSignInClickListener implements View.OnClickListener {
    public final SignInFragment fragment;
    public final int kind;

    public EmailSignInClickListener(SignInFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String email = String.valueOf(fragment.binding.editTextEmail.getText()).trim();
        // An invalid address stops here with an error on the input field, and the fragment's
        // stored address and UI step stay as they were.
        if (!ExtensionsKt.isValidEmail(email)) {
            fragment.binding.inputEditTextEmail.setError(fragment.getString(R.string.email_not_valid));
            return;
        }
        fragment.emailId = email;
        SignInFragment.updateUiState(fragment, SignInStep.LOGIN_LOADING, "", null);
        FbMailAuthentication authHelper = fragment.getAuthHelper();
        // The link request uses the helper's action-code settings, and its completion, success or
        // failure, goes to EmailSendListener.
        authHelper.auth.sendSignInLinkToEmail(email, (ActionCodeSettings) authHelper.actionSettings.getValue())
                .addOnCompleteListener(new EmailSendListener(authHelper));
    }
}
