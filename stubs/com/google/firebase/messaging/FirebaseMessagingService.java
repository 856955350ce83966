package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for FCM's FirebaseMessagingService, the base of the app's messaging service. When the
 * service is created it hands the app's new registration token to onNewToken (once per app), as
 * FCM does on first registration; messages come to onMessageReceived from whoever holds the
 * service (a run or a test).
 */
public class FirebaseMessagingService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        String token = FirebaseMessaging.getInstance().takeNewToken();
        if (token != null) {
            onNewToken(token);
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
