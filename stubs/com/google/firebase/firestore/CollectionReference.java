package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.UUID;

/** Stand-in for Firestore's CollectionReference: a top-level collection of the in-memory store. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionId) {
        super(firestore, collectionId, new ArrayList<>(), Long.MAX_VALUE);
    }

    public String getId() {
        return collectionId;
    }

    public DocumentReference document(String documentId) {
        // Any slash throws here, while Firestore also takes slash paths to documents in
        // subcollections.
        if (documentId == null || documentId.isEmpty() || documentId.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + documentId);
        }
        return new DocumentReference(firestore, collectionId, documentId);
    }

    /** A reference to a new document with a random id. */
    public DocumentReference document() {
        // These ids are 20 hex digits, while Firestore auto ids use letters and digits.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    /** Stores the data as a new document with a random id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        reference.set(data);
        return Tasks.forResult(reference);
    }
}
