package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

/** Stand-in for Firebase Remote Config (FirebaseRemoteConfig): the app only registers the instance. */
public class FirebaseRemoteConfig {
    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().getStandIn(FirebaseRemoteConfig.class, FirebaseRemoteConfig::new);
    }
}
