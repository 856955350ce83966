package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firestore query: the documents of one collection, in document-id order, that
 * match every whereEqualTo filter, up to the limit.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String collectionId;
    private final List<Object[]> filters;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionId, List<Object[]> filters, long limit) {
        this.firestore = firestore;
        this.collectionId = collectionId;
        this.filters = filters;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, DocumentMapper.toStored(value)});
        return new Query(firestore, collectionId, more, limit);
    }

    public Query limit(long limit) {
        // A limit of zero or below is accepted here and gives an empty result, where Firestore
        // throws IllegalArgumentException for a limit that is not positive.
        return new Query(firestore, collectionId, filters, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.run(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(collectionId, null, this, listener);
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            if (!FirebaseFirestore.sameValue(FirebaseFirestore.fieldValue(data, (String) filter[0]), filter[1])) {
                return false;
            }
        }
        return true;
    }

    long getLimit() {
        return limit;
    }
}
