/*
 * Watches the phone field that SaveProfileClickListener hooks it to. On each change it calls the
 * fragment's showMessage with a null message and the argument 1. Its before and after callbacks
 * only check their argument for null.
 */
package app.profile.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTextWatcher implements TextWatcher {
    public final UserEditDetailsFragment fragment;

    public ProfileTextWatcher(UserEditDetailsFragment fragment) {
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
        // This runs on every keystroke, after SaveProfileClickListener may have shown a phone
        // error through the same showMessage method with argument 2.
        UserEditDetailsFragment.showMessage(this.fragment, null, 1);
    }
}
