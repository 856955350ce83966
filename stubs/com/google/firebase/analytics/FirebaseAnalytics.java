package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Google Analytics for Firebase (FirebaseAnalytics): logged events are logged and kept. */
public final class FirebaseAnalytics {
    private final List<Map.Entry<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return FirebaseApp.getInstance().getStandIn(FirebaseAnalytics.class, FirebaseAnalytics::new);
    }

    /**
     * Events only go to Logcat and the kept list, and names and parameters are not checked against
     * the limits that Analytics applies.
     */
    public synchronized void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "Event " + name + " " + params);
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** Stand-in only: the events logged so far, with their parameters. */
    public synchronized List<Map.Entry<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
