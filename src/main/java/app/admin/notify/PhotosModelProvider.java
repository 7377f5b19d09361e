package app.admin.notify;

import app.remote.NotificationRepository;
import app.remote.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the use case through its constructor rather than a module, so no null check applies. The
 * UserRepository comes first, then the NotificationRepository held in cacheProvider.
 */
public final class PhotosModelProvider implements Factory<SendNotificationToAdminUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> cacheProvider;

  public PhotosModelProvider(
          Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> cacheProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PhotosModelProvider createModel(
          Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> cacheProvider) {
    return new PhotosModelProvider(userRepositoryProvider, cacheProvider);
  }

  public static SendNotificationToAdminUseCase getModel(Provider<UserRepository> userRepositoryProvider,
                                                        Provider<NotificationRepository> cacheProvider) {
    return new SendNotificationToAdminUseCase(
            userRepositoryProvider.get(),
        cacheProvider.get());
  }

  /**
   * Every get() builds a new use case with freshly resolved repositories.
   */
  @Override
  public SendNotificationToAdminUseCase get() {
    return getModel(userRepositoryProvider, cacheProvider);
  }
}
