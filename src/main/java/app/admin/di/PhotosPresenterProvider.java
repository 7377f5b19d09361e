package app.admin.di;

import app.admin.notify.SendNotificationToAdminUseCase;
import app.admin.viewmodel.factory.AdminViewModelFactory;
import app.prefs.RegistrationPrefs;
import app.services.factories.GetUserUseCase;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AdminViewModelFactory. The fields yield, in order: AppSchedulers (commonProvider),
 * GetUserUseCase (adapterProvider), RegistrationPrefs (cacheProvider),
 * SendNotificationToAdminUseCase (routerProvider).
 */
public final class PhotosPresenterProvider implements Factory<AdminViewModelFactory> {
  private final AdminModule module;

  private final Provider<AppSchedulers> commonProvider;

  private final Provider<GetUserUseCase> adapterProvider;

  private final Provider<RegistrationPrefs> cacheProvider;

  private final Provider<SendNotificationToAdminUseCase> routerProvider;

  public PhotosPresenterProvider(
      AdminModule module,
      Provider<AppSchedulers> commonProvider,
      Provider<GetUserUseCase> adapterProvider,
      Provider<RegistrationPrefs> cacheProvider,
      Provider<SendNotificationToAdminUseCase> routerProvider) {
    this.module = module;
    this.commonProvider = commonProvider;
    this.adapterProvider = adapterProvider;
    this.cacheProvider = cacheProvider;
    this.routerProvider = routerProvider;
  }

  public static PhotosPresenterProvider create(
      AdminModule module,
      Provider<AppSchedulers> commonProvider,
      Provider<GetUserUseCase> adapterProvider,
      Provider<RegistrationPrefs> cacheProvider,
      Provider<SendNotificationToAdminUseCase> routerProvider) {
    return new PhotosPresenterProvider(
        module,
        commonProvider,
        adapterProvider,
        cacheProvider,
        routerProvider);
  }

  /**
   * All four providers are resolved on every call, in declaration order, before the module is
   * invoked. Nothing is cached between get() calls.
   */
  public static AdminViewModelFactory getFromProviders(
      AdminModule module,
      Provider<AppSchedulers> commonProvider,
      Provider<GetUserUseCase> adapterProvider,
      Provider<RegistrationPrefs> cacheProvider,
      Provider<SendNotificationToAdminUseCase> routerProvider) {
    return provideAdminViewModel(module, commonProvider.get(),
        adapterProvider.get(), cacheProvider.get(), routerProvider.get());
  }

  /**
   * The parameters keep the provider names but hold resolved instances. If the module returns
   * null, a NullPointerException is thrown with the message below.
   */
  public static AdminViewModelFactory provideAdminViewModel(
      AdminModule module,
      AppSchedulers commonProvider,
      GetUserUseCase adapterProvider,
      RegistrationPrefs cacheProvider,
      SendNotificationToAdminUseCase routerProvider) {
    return Preconditions.checkNotNull(module
                    .provideAdminViewModel(commonProvider,
                            adapterProvider,
                            cacheProvider,
                            routerProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdminViewModelFactory get() {
    return getFromProviders(
        module,
        commonProvider,
        adapterProvider,
        cacheProvider,
        routerProvider);

  }
}
