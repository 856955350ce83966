package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Stand-in for FirebaseAuthException: a refused sign-in, with its error code. */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
