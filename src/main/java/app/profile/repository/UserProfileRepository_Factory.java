/*
 * Builds a new UserProfileRepository on every get() from a UserRepository and a
 * ProfilePhotoUploader, each pulled from its provider at that moment. No module is involved and
 * the result is not checked for null here, because it comes straight from a constructor. The
 * static create wraps the providers, and createUserProfileRepository does the construction for
 * callers that have no instance.
 */
package app.profile.repository;

import app.firebase.ProfilePhotoUploader;
import app.remote.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfilePhotoUploader> profilePhotoUploaderProvider;

  public UserProfileRepository_Factory(Provider<UserRepository> userRepositoryProvider,
                               Provider<ProfilePhotoUploader> profilePhotoUploaderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profilePhotoUploaderProvider = profilePhotoUploaderProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Nothing is cached, so two get() calls give two separate repository objects.
    return createUserProfileRepository(userRepositoryProvider, profilePhotoUploaderProvider);
  }

  public static UserProfileRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
                                             Provider<ProfilePhotoUploader> profilePhotoUploaderProvider) {
    return new UserProfileRepository_Factory(userRepositoryProvider, profilePhotoUploaderProvider);
  }

  public static UserProfileRepository createUserProfileRepository(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfilePhotoUploader> profilePhotoUploaderProvider) {
    // The user repository is resolved before the uploader. If the first provider throws, the
    // second is never called.
    return new UserProfileRepository(userRepositoryProvider.get(), profilePhotoUploaderProvider.get());
  }
}
