package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for FCM's RemoteMessage: a message whose data is the bundle's string values. */
public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Reserved keys such as from stay in; FCM's getData drops them.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
