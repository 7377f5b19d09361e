// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore SDK): one document of
// the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.get(this);
    }

    // Replaces the whole document.
    public Task<Void> set(Object data) {
        return set(data, null);
    }

    // With SetOptions.merge() the fields not named in data are kept.
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, data, options != null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path.substring(0, path.lastIndexOf('/')), getId(), null, listener);
    }
}
