package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (FirebaseMessaging), one per FirebaseApp: a registration
 * token made once, and the topics subscribed, kept for a run to read. No message reaches the app
 * through it; a run hands a RemoteMessage to the app's FirebaseMessagingService.
 */
public class FirebaseMessaging {
    private final String token = "fcm." + UUID.randomUUID();
    private final Set<String> topics = new LinkedHashSet<>();
    private boolean tokenHandedOn;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().getStandIn(FirebaseMessaging.class, FirebaseMessaging::new);
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "Subscribed to " + topic);
        // The topic is kept as given, with no check of its name, where FCM refuses names with
        // characters outside its allowed set.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        Log.i("FirebaseMessaging", "Unsubscribed from " + topic);
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** Stand-in only: the topics subscribed now. */
    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(topics);
    }

    /** The token, the first time a messaging service asks; null after. */
    synchronized String takeNewToken() {
        if (tokenHandedOn) {
            return null;
        }
        tokenHandedOn = true;
        return token;
    }
}
