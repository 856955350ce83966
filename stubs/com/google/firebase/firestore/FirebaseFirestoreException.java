package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** Stand-in for FirebaseFirestoreException, with the codes that the app and the stand-in use. */
public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Firestore's Code has many more values, such as PERMISSION_DENIED.
     */
    public enum Code { UNKNOWN, INVALID_ARGUMENT, NOT_FOUND }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        this(message, code, null);
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
