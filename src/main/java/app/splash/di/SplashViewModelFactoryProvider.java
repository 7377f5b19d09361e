/*
 * Supplies a SplashViewModelFactory through SplashModule's provideSplashViewModelFactory, using
 * five dependencies: the user use case, schedulers, a CompositeDisposable, the app-version check
 * use case and an EventBus. Data moves in three steps. get() passes the module and the unresolved
 * providers to getSplashViewModelFactory. That method resolves every provider and calls
 * provideSplashViewModelFactory, which asks the module for the factory and rejects a null. Nothing
 * is cached, so each get() resolves every provider again and gets a fresh result from the module.
 */
package app.splash.di;

import app.services.factories.CheckAppVersionUseCase;
import app.services.factories.GetUserUseCase;
import app.splash.viewmodel.SplashViewModelFactory;

import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashViewModelFactoryProvider implements Factory<SplashViewModelFactory> {
  /**
   * Module that builds the factory; it is kept for the life of this provider and passed into every
   * static call.
   */
  private final SplashModule module;

  /**
   * Resolved first on each get().
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * The CompositeDisposable value is handed to the module unchanged.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Resolved fourth, after the CompositeDisposable and before the event bus.
   */
  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  /**
   * Resolved last; if any earlier provider throws, this one is never called.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the module and providers; no provider is resolved until get().
   */
  public SplashViewModelFactoryProvider(SplashModule module,
                                Provider<GetUserUseCase> getUserUseCaseProvider,
                                Provider<AppSchedulers> appSchedulersProvider,
                                Provider<CompositeDisposable> disposablesProvider,
                                Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
                                Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.disposablesProvider = disposablesProvider;
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SplashViewModelFactory get() {
    // Providers are passed on unresolved so they are resolved in one place,
    // getSplashViewModelFactory.
    return getSplashViewModelFactory(module, getUserUseCaseProvider, appSchedulersProvider,
        disposablesProvider, checkAppVersionUseCaseProvider, eventBusProvider);
  }

  /**
   * Wraps its arguments in a new instance, with no resolution or validation at this point.
   */
  public static SplashViewModelFactoryProvider create(SplashModule module,
                                             Provider<GetUserUseCase> getUserUseCaseProvider,
                                             Provider<AppSchedulers> appSchedulersProvider,
                                             Provider<CompositeDisposable> disposablesProvider,
                                             Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
                                             Provider<EventBus> eventBusProvider) {
    return new SplashViewModelFactoryProvider(module, getUserUseCaseProvider, appSchedulersProvider,
        disposablesProvider, checkAppVersionUseCaseProvider, eventBusProvider);
  }

  /**
   * Can be called without an instance by code that already holds the module and providers.
   */
  public static SplashViewModelFactory getSplashViewModelFactory(SplashModule module,
                                                                 Provider<GetUserUseCase> getUserUseCaseProvider,
                                                                 Provider<AppSchedulers> appSchedulersProvider,
                                                                 Provider<CompositeDisposable> disposablesProvider,
                                                                 Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
                                                                 Provider<EventBus> eventBusProvider) {
    // Providers are resolved left to right: user use case, schedulers, CompositeDisposable, version check, then
    // event bus. If one of them throws, the later ones are not resolved and the module is never
    // called.
    return provideSplashViewModelFactory(module, getUserUseCaseProvider.get(), appSchedulersProvider.get(),
        disposablesProvider.get(), checkAppVersionUseCaseProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Takes resolved values, so a caller can supply its own objects and skip the providers.
   */
  public static SplashViewModelFactory provideSplashViewModelFactory(SplashModule module,
                                                                     GetUserUseCase getUserUseCase,
                                                                     AppSchedulers appSchedulers,
                                                                     CompositeDisposable disposables,
                                                                     CheckAppVersionUseCase checkAppVersionUseCase,
                                                                     EventBus eventBus) {
    // A null from the module's provideSplashViewModelFactory raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideSplashViewModelFactory(getUserUseCase, appSchedulers,
        disposables, checkAppVersionUseCase, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
