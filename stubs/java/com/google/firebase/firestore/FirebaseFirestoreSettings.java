// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (Cloud Firestore SDK). The
// in-memory stand-in store never persists, whatever the setting.
package com.google.firebase.firestore;

/**
 * Keeps only persistence; the real settings also hold host, SSL and cache size.
 */
public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
