package app.core.data.firebase;

import app.firebase.ProfilePhotoUploader;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProfilePhotoUploader on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class ProfilePhotoUploader_Factory implements Factory<ProfilePhotoUploader> {
  private final Provider<FirebaseStorage> storageProvider;

  public ProfilePhotoUploader_Factory(Provider<FirebaseStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public ProfilePhotoUploader get() {
    return new ProfilePhotoUploader(storageProvider.get());
  }

  public static ProfilePhotoUploader_Factory create(Provider<FirebaseStorage> storageProvider) {
    return new ProfilePhotoUploader_Factory(storageProvider);
  }
}
