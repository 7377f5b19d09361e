/*
 * Builds an IxrivelCanceller from five providers: IxrivelRepository, UserRepository,
 * NotificationRepository, Context and AppSchedulers. get() resolves them in that order and passes
 * them positionally to the constructor, without checking for null. The repository providers are
 * resolved before the Android Context and the schedulers. create() is a static copy of the
 * constructor.
 */
package app.core.features.user_map.domain;

import android.content.Context;
import app.ixrivel.status.IxrivelCanceller;
import app.remote.IxrivelRepository;
import app.remote.NotificationRepository;
import app.remote.UserRepository;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IxrivelCanceller on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class IxrivelCanceller_Factory implements Factory<IxrivelCanceller> {
  private final Provider<IxrivelRepository> ixrivelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Stores the five providers unresolved, so no repository, Context or scheduler is created until
   * get() runs.
   */
  public IxrivelCanceller_Factory(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    this.ixrivelRepositoryProvider = ixrivelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IxrivelCanceller get() {
    // Arguments evaluate left to right: if notificationRepositoryProvider throws, the Ixrivel and
    // user repositories already exist, but Context and schedulers are never resolved and no
    // canceller is built.
    return new IxrivelCanceller(ixrivelRepositoryProvider.get(), userRepositoryProvider.get(), notificationRepositoryProvider.get(), contextProvider.get(), schedulersProvider.get());
  }

  public static IxrivelCanceller_Factory create(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    return new IxrivelCanceller_Factory(ixrivelRepositoryProvider, userRepositoryProvider, notificationRepositoryProvider, contextProvider, schedulersProvider);
  }
}
