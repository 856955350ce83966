package com.google.firebase.auth;

/**
 * Stand-in for FirebaseAuthUserCollisionException: a Facebook sign-in whose e-mail already
 * belongs to a user of another provider.
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
