package com.google.firebase;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the Firebase app (com.google.firebase.FirebaseApp). It holds the other Firebase
 * stand-ins (Firestore, Auth, Messaging ...), one of each per app, and the data that they start
 * with. initializeApp with a new application context starts a new default app, so each start of
 * the Application (each Robolectric test) gets fresh in-memory state; getInstance() without one
 * makes a default app with no context.
 *
 * The start data is the JSON file named by the system property {@value #DATA_PROPERTY}
 * (parsed with org.json): each top-level key is a Firestore collection,
 * {"collection": {"docId": {fields}}}, except "authUsers", which Firebase Auth reads (see
 * FirebaseAuth). Strings in ISO-8601 date form ("2024-05-01", "2024-05-01T10:00:00Z") become
 * java.util.Date. Without the property everything starts empty.
 */
public class FirebaseApp {
    public static final String DATA_PROPERTY = "patos.firebase.data";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final Map<Class<?>, Object> standIns = new HashMap<>();
    private Map<String, Object> data;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the default app and all of its instances, where
        // Firebase returns the already initialized default app unchanged.
        if (defaultApp == null || defaultApp.applicationContext != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        // Firebase throws IllegalStateException here when no default app is initialized, but this
        // stub makes one with a null context, so getApplicationContext then returns null.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(null);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Stand-in only: this app's single instance of a Firebase service. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getStandIn(Class<T> type, Supplier<T> create) {
        Object instance = standIns.get(type);
        if (instance == null) {
            instance = create.get();
            standIns.put(type, instance);
        }
        return (T) instance;
    }

    /** Stand-in only: the parsed start data (an empty map when no file is named). */
    public synchronized Map<String, Object> getStandInData() {
        if (data == null) {
            String path = System.getProperty(DATA_PROPERTY);
            if (path == null || path.isEmpty()) {
                data = Collections.emptyMap();
            } else {
                try {
                    String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                    data = (Map<String, Object>) fromJson(new JSONObject(text));
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot read Firebase data from " + path, e);
                }
            }
        }
        return data;
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && ((String) value).matches("\\d{4}-\\d{2}-\\d{2}(T.*)?")) {
            return parseDate((String) value);
        }
        return value;
    }

    private static Object parseDate(String text) {
        ZoneId zone = ZoneId.systemDefault();
        try {
            if (text.length() == 10) {
                return Date.from(LocalDate.parse(text).atStartOfDay(zone).toInstant());
            }
            if (text.endsWith("Z") || text.matches(".*[+-]\\d{2}:\\d{2}$")) {
                return Date.from(OffsetDateTime.parse(text).toInstant());
            }
            return Date.from(LocalDateTime.parse(text).atZone(zone).toInstant());
        } catch (RuntimeException e) {
            return text;
        }
    }
}
