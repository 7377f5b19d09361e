/*
 * Wraps an FcmApiService provider. Each get() resolves it and hands the service to the
 * NotificationRepository constructor, with no null check. create() only calls the constructor.
 */
package app.core.data.repository;

import app.remote.NotificationRepository;
import com.galrolin.data.api.FcmApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NotificationRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<FcmApiService> fcmApiServiceProvider;

  public NotificationRepository_Factory(Provider<FcmApiService> fcmApiServiceProvider) {
    this.fcmApiServiceProvider = fcmApiServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    // A provider exception propagates out of get() before any repository exists.
    return new NotificationRepository(fcmApiServiceProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<FcmApiService> fcmApiServiceProvider) {
    return new NotificationRepository_Factory(fcmApiServiceProvider);
  }
}
