/*
 * Builds a PartnerRepository from a FirestoreRepository provider and a ProfilePhotoUploader
 * provider. get() resolves them in that order and passes them positionally to the constructor.
 * Neither result is null-checked, and create() just forwards to the constructor.
 */
package app.core.data.repository;

import app.firebase.FirestoreRepository;
import app.firebase.ProfilePhotoUploader;
import app.remote.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PartnerRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class PartnerRepository_Factory implements Factory<PartnerRepository> {
  private final Provider<FirestoreRepository> firestoreRepositoryProvider;

  private final Provider<ProfilePhotoUploader> profilePhotoUploaderProvider;

  public PartnerRepository_Factory(Provider<FirestoreRepository> firestoreRepositoryProvider, Provider<ProfilePhotoUploader> profilePhotoUploaderProvider) {
    this.firestoreRepositoryProvider = firestoreRepositoryProvider;
    this.profilePhotoUploaderProvider = profilePhotoUploaderProvider;
  }

  @Override
  public PartnerRepository get() {
    // If the FirestoreRepository provider throws, the uploader provider is never resolved and no
    // PartnerRepository is built.
    return new PartnerRepository(firestoreRepositoryProvider.get(), profilePhotoUploaderProvider.get());
  }

  public static PartnerRepository_Factory create(Provider<FirestoreRepository> firestoreRepositoryProvider, Provider<ProfilePhotoUploader> profilePhotoUploaderProvider) {
    return new PartnerRepository_Factory(firestoreRepositoryProvider, profilePhotoUploaderProvider);
  }
}
