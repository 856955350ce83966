package com.google.firebase.auth.internal;

/** Stand-in for Firebase Auth's API call callback (its name is obfuscated there): the failure message, or the response. */
public interface ApiCallback {
    void onFailure(String message);

    void onSuccess(Object response);
}
