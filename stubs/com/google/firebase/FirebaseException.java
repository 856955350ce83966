package com.google.firebase;

/** Stand-in for Firebase's base exception (com.google.firebase.FirebaseException). */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
