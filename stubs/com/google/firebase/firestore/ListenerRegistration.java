package com.google.firebase.firestore;

/** Stand-in for Firestore's ListenerRegistration: remove() stops the snapshots. */
public interface ListenerRegistration {
    void remove();
}
