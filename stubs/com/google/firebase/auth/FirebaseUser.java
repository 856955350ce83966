package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Auth's FirebaseUser: one in-memory user of FirebaseAuth. */
public class FirebaseUser {
    final FirebaseAuth auth;
    final String uid;
    String displayName;
    String email;
    String phoneNumber;
    boolean emailVerified;
    /** The "admin" claim given by the start data; null when none is given. */
    Boolean admin;
    String lastToken;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** The stand-in has no anonymous sign-in. */
    public boolean isAnonymous() {
        return false;
    }

    /** A new token when forceRefresh is set or none was issued yet, else the last one. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // This task is always already complete, while the Firebase one may finish later, after a
        // network refresh.
        return Tasks.forResult(auth.issueToken(this, forceRefresh));
    }

    /** Removes the user and signs it out. */
    public Task<Void> delete() {
        auth.delete(this);
        return Tasks.forResult(null);
    }
}
