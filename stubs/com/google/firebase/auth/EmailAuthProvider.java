package com.google.firebase.auth;

/** Stand-in for Firebase Auth's EmailAuthProvider: a credential from an e-mail sign-in link. */
public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        return new AuthCredential(PROVIDER_ID, emailLink, email);
    }
}
