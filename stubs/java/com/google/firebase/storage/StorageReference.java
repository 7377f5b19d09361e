// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase SDK).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(FirebaseStorage.file(path), bytes);
    }

    // A file:// URI of the stored object; fails when there is none.
    public Task<Uri> getDownloadUrl() {
        File file = FirebaseStorage.file(path);
        if (!file.isFile()) return Tasks.forException(new Exception("Object does not exist at location."));
        return Tasks.forResult(Uri.fromFile(file));
    }
}
