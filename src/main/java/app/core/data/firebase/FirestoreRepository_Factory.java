/*
 * Turns one FirebaseFirestore provider into a FirestoreRepository: get() resolves the provider and
 * passes the result straight to the constructor, with no null check. create() does nothing but
 * call the constructor.
 */
package app.core.data.firebase;

import app.firebase.FirestoreRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FirestoreRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class FirestoreRepository_Factory implements Factory<FirestoreRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreRepository get() {
    // An exception from the provider leaves get() unchanged, and no repository is built.
    return new FirestoreRepository(firestoreProvider.get());
  }

  public static FirestoreRepository_Factory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreRepository_Factory(firestoreProvider);
  }
}
