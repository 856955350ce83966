package com.google.firebase.firestore;

/** Stand-in for Firestore's snapshot listener (com.google.firebase.firestore.EventListener). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
