// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore SDK).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.<Object[]>emptyList());
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Unlike the SDK, no check that documentPath is non-null or names a document.
     */
    public DocumentReference document(String documentPath) {
        return firestore.document(path + "/" + documentPath);
    }

    // Stores the object under a new random id.
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document(FirebaseFirestore.autoId());
        firestore.write(reference.path, data, false);
        return Tasks.forResult(reference);
    }
}
