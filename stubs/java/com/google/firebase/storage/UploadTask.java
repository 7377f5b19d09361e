// Stand-in for com.google.firebase.storage.UploadTask (Cloud Storage for Firebase SDK): the bytes are
// written to the object's file in a step posted to the main looper, unless the task is paused (then on
// resume) or cancelled first (then it fails).
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final File file;
    private final byte[] bytes;
    private boolean paused;

    // The callers only name this type.
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    UploadTask(File file, byte[] bytes) {
        this.file = file;
        this.bytes = bytes.clone();
        schedule();
    }

    private void schedule() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    private synchronized void upload() {
        if (paused || isComplete()) return;
        try {
            FirebaseStorage.write(file, new ByteArrayInputStream(bytes));
            source.setResult(new TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
    }

    @Override
    public synchronized boolean pause() {
        if (paused || isComplete()) return false;
        paused = true;
        return true;
    }

    @Override
    public synchronized boolean resume() {
        if (!paused || isComplete()) return false;
        paused = false;
        schedule();
        return true;
    }

    @Override
    public synchronized boolean cancel() {
        if (isComplete()) return false;
        canceled = true;
        source.setException(new Exception("The operation was cancelled."));
        return true;
    }
}
