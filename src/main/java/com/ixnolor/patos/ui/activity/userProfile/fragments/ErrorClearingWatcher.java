/*
 * Clears the wrapped TextInputLayout's error whenever the watched field's text changes, so a
 * validation message goes away as soon as the user edits the input.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingWatcher implements TextWatcher {
    public final TextInputLayout layout;

    public ErrorClearingWatcher(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        Intrinsics.checkNotNullParameter(text, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(text, "s");
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(text, "s");
        // Runs on every edit, deletions included; passing null removes the shown error.
        this.layout.setError(null);
    }
}
