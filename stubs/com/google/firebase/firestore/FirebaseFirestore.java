package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore): an in-memory
 * store of top-level collections of documents, one per FirebaseApp, filled at start from the JSON
 * file that FirebaseApp loads (see there). Values are kept as Firestore keeps them: String,
 * Boolean, Long, Double, java.util.Date, List and Map; model objects are written through their
 * getters and public fields. Reads and writes are done at once, from any thread, and their Tasks
 * are already complete. Snapshot listeners get the current state at once and again after every
 * write to their collection (a document listener: to its document), always on the main looper,
 * until their registration is removed.
 */
public class FirebaseFirestore {
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new TreeMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    @SuppressWarnings("unchecked")
    private FirebaseFirestore(Map<String, Object> startData) {
        for (Map.Entry<String, Object> collection : startData.entrySet()) {
            if (collection.getKey().equals("authUsers") || !(collection.getValue() instanceof Map)) {
                continue;
            }
            for (Map.Entry<String, Object> document : ((Map<String, Object>) collection.getValue()).entrySet()) {
                documents(collection.getKey()).put(document.getKey(), copy((Map<String, Object>) document.getValue()));
            }
        }
    }

    public static FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getStandIn(FirebaseFirestore.class, () -> new FirebaseFirestore(app.getStandInData()));
    }

    public CollectionReference collection(String collectionPath) {
        // Any slash is refused here, so a subcollection path such as a/b/c fails, where Firestore
        // accepts any collection path with an odd number of segments.
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/")) {
            throw new IllegalArgumentException("Invalid collection path: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    private TreeMap<String, Map<String, Object>> documents(String collectionId) {
        return collections.computeIfAbsent(collectionId, id -> new TreeMap<>());
    }

    synchronized DocumentSnapshot read(String collectionId, String id) {
        Map<String, Object> data = documents(collectionId).get(id);
        return new DocumentSnapshot(id, data == null ? null : copy(data));
    }

    synchronized QuerySnapshot run(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(query.collectionId).entrySet()) {
            if (result.size() >= query.getLimit()) {
                break;
            }
            if (query.matches(document.getValue())) {
                result.add(new QueryDocumentSnapshot(document.getKey(), copy(document.getValue())));
            }
        }
        return new QuerySnapshot(result);
    }

    synchronized void write(String collectionId, String id, Map<String, Object> fields, boolean merge) {
        Map<String, Object> stored = documents(collectionId).get(id);
        Map<String, Object> data = merge && stored != null ? stored : new LinkedHashMap<>();
        mergeInto(data, copy(fields));
        documents(collectionId).put(id, data);
        changed(collectionId, id);
    }

    @SuppressWarnings("unchecked")
    synchronized void update(String collectionId, String id, Map<String, Object> fields) throws FirebaseFirestoreException {
        Map<String, Object> data = documents(collectionId).get(id);
        if (data == null) {
            throw new FirebaseFirestoreException("No document to update: " + collectionId + "/" + id,
                    FirebaseFirestoreException.Code.NOT_FOUND);
        }
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            String[] path = field.getKey().split("\\.");
            Map<String, Object> parent = data;
            for (int i = 0; i < path.length - 1; i++) {
                Object child = parent.get(path[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(path[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            parent.put(path[path.length - 1], copyValue(field.getValue()));
        }
        changed(collectionId, id);
    }

    synchronized ListenerRegistration listen(String collectionId, String documentId, Query query, EventListener<?> eventListener) {
        Listener listener = new Listener(collectionId, documentId, query, eventListener);
        listeners.add(listener);
        deliver(listener);
        return listener;
    }

    private void changed(String collectionId, String documentId) {
        for (Listener listener : listeners) {
            // A query listener gets a fresh snapshot after every write to its collection, even a
            // write to a document it neither matched nor matches now, where Firestore raises no
            // event for such a write.
            if (listener.collectionId.equals(collectionId)
                    && (listener.documentId == null || listener.documentId.equals(documentId))) {
                deliver(listener);
            }
        }
    }

    /** Takes the snapshot now and hands it to the listener on the main looper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(Listener listener) {
        Object snapshot = listener.query != null ? run(listener.query) : read(listener.collectionId, listener.documentId);
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {
            if (listener.active) {
                ((EventListener) listener.eventListener).onEvent(snapshot, null);
            }
        });
    }

    private final class Listener implements ListenerRegistration {
        final String collectionId;
        final String documentId;
        final Query query;
        final EventListener<?> eventListener;
        volatile boolean active = true;

        Listener(String collectionId, String documentId, Query query, EventListener<?> eventListener) {
            this.collectionId = collectionId;
            this.documentId = documentId;
            this.query = query;
            this.eventListener = eventListener;
        }

        @Override
        public void remove() {
            active = false;
            listeners.remove(this);
        }
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> fields) {
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object old = target.get(field.getKey());
            if (old instanceof Map && field.getValue() instanceof Map) {
                mergeInto((Map<String, Object>) old, (Map<String, Object>) field.getValue());
            } else {
                target.put(field.getKey(), field.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Object fieldValue(Map<String, Object> data, String path) {
        Object value = data;
        for (String part : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(part);
        }
        return value;
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static Map<String, Object> copy(Map<String, Object> data) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            copy.put(field.getKey(), copyValue(field.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copy((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }
}
