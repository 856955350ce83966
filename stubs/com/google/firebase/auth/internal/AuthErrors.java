package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Stand-in for Firebase Auth's error helper, as far as the code calls it. */
public final class AuthErrors {
    private AuthErrors() {}

    /** An error message from the backend as a failed Status carrying that message. */
    public static Status toStatus(String message) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }
}
