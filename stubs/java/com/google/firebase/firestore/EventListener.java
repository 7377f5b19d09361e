// Stand-in for com.google.firebase.firestore.EventListener (Cloud Firestore SDK): snapshot listener.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
