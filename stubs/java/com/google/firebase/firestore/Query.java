// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore SDK): a collection filtered by
// equality on fields, read once (get) or listened to (addSnapshotListener) in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, CustomClassMapper.toStore(value)});
        return new Query(firestore, path, more);
    }

    public Task<QuerySnapshot> get() {
        return firestore.get(this);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, null, this, listener);
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            // A dotted field name is looked up as one top-level key, unlike the SDK, which reads
            // "a.b" as field b inside map a.
            if (!data.containsKey(field) || !sameValue(data.get(field), filter[1])) return false;
        }
        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }
}
