/*
 * Has the same shape as the IxrivelRepository factory: get() resolves a FirestoreRepository, then
 * a ProfilePhotoUploader, then a FirebaseFirestore, and passes them positionally to the
 * UserRepository constructor. No results are null-checked. create() is the static counterpart of
 * the constructor.
 */
package app.core.data.repository;

import app.firebase.FirestoreRepository;
import app.firebase.ProfilePhotoUploader;
import app.remote.UserRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<FirestoreRepository> firestoreRepositoryProvider;

  private final Provider<ProfilePhotoUploader> profilePhotoUploaderProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * The three providers are stored unresolved, so building this factory does not touch Firestore.
   */
  public UserRepository_Factory(Provider<FirestoreRepository> firestoreRepositoryProvider, Provider<ProfilePhotoUploader> profilePhotoUploaderProvider, Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreRepositoryProvider = firestoreRepositoryProvider;
    this.profilePhotoUploaderProvider = profilePhotoUploaderProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public UserRepository get() {
    // Left to right: if firestoreRepositoryProvider throws, neither the uploader nor the Firestore
    // provider is asked.
    return new UserRepository(firestoreRepositoryProvider.get(), profilePhotoUploaderProvider.get(), firestoreProvider.get());
  }

  public static UserRepository_Factory create(Provider<FirestoreRepository> firestoreRepositoryProvider, Provider<ProfilePhotoUploader> profilePhotoUploaderProvider, Provider<FirebaseFirestore> firestoreProvider) {
    return new UserRepository_Factory(firestoreRepositoryProvider, profilePhotoUploaderProvider, firestoreProvider);
  }
}
