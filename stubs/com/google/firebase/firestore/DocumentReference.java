package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firestore's DocumentReference: one document of the in-memory store. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionId;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionId, String id) {
        this.firestore = firestore;
        this.collectionId = collectionId;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionId + "/" + id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(collectionId, id));
    }

    /** Replaces the document with the data (a map or a model object). */
    public Task<Void> set(Object data) {
        firestore.write(collectionId, id, DocumentMapper.toFields(data), false);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(), stored fields that the data does not name stay. */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(collectionId, id, DocumentMapper.toFields(data), options != null);
        return Tasks.forResult(null);
    }

    /** Changes the named fields (dotted paths reach nested ones); fails when the document is absent. */
    public Task<Void> update(Map<String, Object> fields) {
        try {
            firestore.update(collectionId, id, DocumentMapper.toFields(fields));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // An odd count of trailing arguments drops the last one silently here, where Firestore's
        // update throws IllegalArgumentException for the missing value.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(fields);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(collectionId, id, null, listener);
    }
}
