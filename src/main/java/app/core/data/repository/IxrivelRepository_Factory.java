/*
 * Combines three providers into an IxrivelRepository. get() resolves the FirestoreRepository, then
 * the ProfilePhotoUploader, then the raw FirebaseFirestore, and passes them positionally to the
 * constructor. The repository therefore gets FirestoreRepository and FirebaseFirestore as separate
 * arguments. create() is a static copy of the constructor.
 */
package app.core.data.repository;

import app.firebase.FirestoreRepository;
import app.firebase.ProfilePhotoUploader;
import app.remote.IxrivelRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IxrivelRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class IxrivelRepository_Factory implements Factory<IxrivelRepository> {
  private final Provider<FirestoreRepository> firestoreRepositoryProvider;

  private final Provider<ProfilePhotoUploader> profilePhotoUploaderProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Only references are stored here; no provider is resolved until get().
   */
  public IxrivelRepository_Factory(Provider<FirestoreRepository> firestoreRepositoryProvider, Provider<ProfilePhotoUploader> profilePhotoUploaderProvider, Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreRepositoryProvider = firestoreRepositoryProvider;
    this.profilePhotoUploaderProvider = profilePhotoUploaderProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public IxrivelRepository get() {
    // Left-to-right evaluation means a throw from profilePhotoUploaderProvider skips the Firestore
    // provider and the constructor.
    return new IxrivelRepository(firestoreRepositoryProvider.get(), profilePhotoUploaderProvider.get(), firestoreProvider.get());
  }

  public static IxrivelRepository_Factory create(Provider<FirestoreRepository> firestoreRepositoryProvider, Provider<ProfilePhotoUploader> profilePhotoUploaderProvider, Provider<FirebaseFirestore> firestoreProvider) {
    return new IxrivelRepository_Factory(firestoreRepositoryProvider, profilePhotoUploaderProvider, firestoreProvider);
  }
}
