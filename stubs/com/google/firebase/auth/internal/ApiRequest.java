package com.google.firebase.auth.internal;

/** Stand-in for a Firebase Auth API request: the relay to its task, its payload and its callback. */
public final class ApiRequest {
    public ApiResultRelay relay;
    public Object payload;
    public Object callback;
}
