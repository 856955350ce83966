/*
 * Clears the error on the email input in SignInFragment whenever its text changes. The before and
 * after callbacks only check their argument for null. A missing binding makes each change throw.
 */
package app.profile.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;

import databinding.FragmentSignInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SignInTextWatcher implements TextWatcher {
    public final SignInFragment fragment;

    public SignInTextWatcher(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        SignInFragment signInFragment = this.fragment;
        FragmentSignInBinding binding = signInFragment.binding;
        if (binding != null) {
            // Setting the error to null on every change removes any shown error as soon as the
            // user edits the email.
            binding.inputEditTextEmail.setError(null);
        } else {
            // Without a binding, this throws an uninitialized property error instead of ignoring
            // the change.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
