package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthCredential: what a provider handed back, for signInWithCredential. */
public class AuthCredential {
    final String provider;
    final String token;
    final String email;

    AuthCredential(String provider, String token, String email) {
        this.provider = provider;
        this.token = token;
        this.email = email;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider.equals(EmailAuthProvider.PROVIDER_ID) ? "emailLink" : provider;
    }
}
