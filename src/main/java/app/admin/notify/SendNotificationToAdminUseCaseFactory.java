/*
 * Supplies SendNotificationToAdminUseCase objects through Dagger's Factory interface, using two
 * held providers. get() hands both providers to the static provide method, which resolves them
 * only at that moment. Each get() therefore builds a fresh use case from whatever the providers
 * return then. create() is a static equivalent of the constructor.
 */
package app.admin.notify;

import app.remote.NotificationRepository;
import app.remote.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the use case through its constructor rather than a module, so no null check applies. The
 * UserRepository comes first, then the NotificationRepository held in
 * notificationRepositoryProvider.
 */
public final class SendNotificationToAdminUseCaseFactory implements Factory<SendNotificationToAdminUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SendNotificationToAdminUseCaseFactory(
          Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static SendNotificationToAdminUseCaseFactory create(
          Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SendNotificationToAdminUseCaseFactory(userRepositoryProvider, notificationRepositoryProvider);
  }

  public static SendNotificationToAdminUseCase provideSendNotificationToAdminUseCase(
          Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // The user repository provider is resolved before the notification one, and nothing is cached
    // between calls.
    return new SendNotificationToAdminUseCase(
            userRepositoryProvider.get(),
        notificationRepositoryProvider.get());
  }

  @Override
  public SendNotificationToAdminUseCase get() {
    // Delegates so that the instance path and the static path build the use case the same way.
    return provideSendNotificationToAdminUseCase(userRepositoryProvider, notificationRepositoryProvider);
  }
}
