package com.google.firebase.auth.internal;

/**
 * Stand-in for Firebase Auth's API client (its backend is not rebuilt): getService() is its
 * service, which keeps the last request and callback it is sent.
 */
public class AuthApiClient {
    public Object request;
    public Object callback;

    public AuthApiClient getService() {
        return this;
    }

    public void send(Object request, Object callback) {
        this.request = request;
        this.callback = callback;
    }
}
