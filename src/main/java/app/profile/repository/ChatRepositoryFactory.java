package app.profile.repository;

import app.firebase.ProfilePhotoUploader;
import app.remote.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserProfileRepository from a UserRepository and a ProfilePhotoUploader with no module.
 * Every get() yields a new repository.
 */
public final class ChatRepositoryFactory implements Factory<UserProfileRepository> {
  private final Provider<UserRepository> chatProvider;

  private final Provider<ProfilePhotoUploader> storageProvider;

  public ChatRepositoryFactory(Provider<UserRepository> chatProvider,
                               Provider<ProfilePhotoUploader> storageProvider) {
    this.chatProvider = chatProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public UserProfileRepository get() {
    return createChatRepository(chatProvider, storageProvider);
  }

  public static ChatRepositoryFactory create(Provider<UserRepository> chatProvider,
                                             Provider<ProfilePhotoUploader> storageProvider) {
    return new ChatRepositoryFactory(chatProvider, storageProvider);
  }

  public static UserProfileRepository createChatRepository(
      Provider<UserRepository> chatProvider,
      Provider<ProfilePhotoUploader> storageProvider) {
    // The user repository is resolved before the uploader. A constructor call never returns null,
    // so no check follows.
    return new UserProfileRepository(chatProvider.get(), storageProvider.get());
  }
}
