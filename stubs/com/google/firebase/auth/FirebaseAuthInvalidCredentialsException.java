package com.google.firebase.auth;

/** Stand-in for FirebaseAuthInvalidCredentialsException: a credential that the stand-in refuses. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
