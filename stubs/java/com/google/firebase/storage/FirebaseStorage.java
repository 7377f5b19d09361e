// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase SDK): objects are
// files under <app files dir>/firebase-storage/<path>. An object missing there is taken from the
// classpath resource storage-seed/<path> when one exists (stubs/seed/: objects an admin keeps on the
// server, e.g. partner logos); runs and tests add more with putBytes.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(location.startsWith("/") ? location.substring(1) : location);
    }

    static File file(String path) {
        File file = new File(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"), path);
        if (!file.isFile()) {
            InputStream seed = FirebaseStorage.class.getClassLoader().getResourceAsStream("storage-seed/" + path);
            if (seed != null) {
                try {
                    write(file, seed);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot copy storage-seed/" + path, e);
                }
            }
        }
        return file;
    }

    static void write(File file, InputStream in) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
