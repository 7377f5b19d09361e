/*
 * Supplies UpdateIxrivelUseCase objects to the injection graph. Five Providers are kept from
 * construction on. Each get() pulls one value from each in field order and passes them by position
 * to the UpdateIxrivelUseCase constructor, with the Android Context third. create is a static
 * shortcut to the constructor.
 */
package app.core.features.user_map.domain;

import android.content.Context;
import app.ixrivel.status.UpdateIxrivelUseCase;
import app.remote.IxrivelRepository;
import app.remote.NotificationRepository;
import app.remote.UserRepository;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UpdateIxrivelUseCase on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class UpdateIxrivelUseCase_Factory implements Factory<UpdateIxrivelUseCase> {
  private final Provider<IxrivelRepository> ixrivelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Which Context arrives here depends on the binding behind this Provider; the factory only
   * forwards it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * No Provider is called here, so building the factory never builds a dependency.
   */
  public UpdateIxrivelUseCase_Factory(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<AppSchedulers> schedulersProvider) {
    this.ixrivelRepositoryProvider = ixrivelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UpdateIxrivelUseCase get() {
    // Arguments are evaluated left to right, so a failing provider stops the later ones from being
    // asked and no use case is built.
    return new UpdateIxrivelUseCase(ixrivelRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get(), notificationRepositoryProvider.get(), schedulersProvider.get());
  }

  public static UpdateIxrivelUseCase_Factory create(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<AppSchedulers> schedulersProvider) {
    return new UpdateIxrivelUseCase_Factory(ixrivelRepositoryProvider, userRepositoryProvider, contextProvider, notificationRepositoryProvider, schedulersProvider);
  }
}
