package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Crashlytics (FirebaseCrashlytics): log messages are logged and kept. */
public class FirebaseCrashlytics {
    private final List<String> messages = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().getStandIn(FirebaseCrashlytics.class, FirebaseCrashlytics::new);
    }

    public synchronized void log(String message) {
        Log.i("FirebaseCrashlytics", message);
        messages.add(message);
    }

    /** Stand-in only: the messages logged so far. */
    public synchronized List<String> getLoggedMessages() {
        return new ArrayList<>(messages);
    }
}
