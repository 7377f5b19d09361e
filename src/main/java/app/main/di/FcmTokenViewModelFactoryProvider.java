/*
 * Builds an FcmTokenViewModelFactory for dependency injection in three steps. get() hands the
 * stored module and providers to getFcmTokenViewModelFactory, which resolves each provider into a
 * value. Those values go to provideFcmTokenViewModelFactory, which calls
 * MainModule.createFcmTokenViewModelFactory and rejects a null result. The constructor and the
 * static create method only store their arguments, so no provider is called until get() runs. The
 * static methods can also be called without an instance.
 */
package app.main.di;

import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase;
import app.fcm.viewmodel.factory.FcmTokenViewModelFactory;
import usecase.SaveUserDataUseCase;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies an FcmTokenViewModelFactory through MainModule from the token-updates use case,
 * SaveUserDataUseCase, schedulers and a CompositeDisposable value. Every get() resolves all four providers again
 * and asks the module for a new instance.
 */
public final class FcmTokenViewModelFactoryProvider implements Factory<FcmTokenViewModelFactory> {
  /**
   * Module whose createFcmTokenViewModelFactory builds the result; it is fixed at construction and
   * used again on each get().
   */
  private final MainModule module;

  /**
   * Providers are stored instead of their values, so each get() receives whatever instance the
   * provider's binding gives at that moment.
   */
  private final Provider<ObserveFcmTokenUpdatesUseCase> observeFcmTokenUpdatesUseCaseProvider;

  private final Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * The CompositeDisposable value is handed to createFcmTokenViewModelFactory unchanged.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the module and the four providers as given, with no null checks and no provider calls.
   * A null argument fails only later, when get() uses it.
   */
  public FcmTokenViewModelFactoryProvider(MainModule module,
                                  Provider<ObserveFcmTokenUpdatesUseCase> observeFcmTokenUpdatesUseCaseProvider,
                                  Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
                                  Provider<AppSchedulers> appSchedulersProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.observeFcmTokenUpdatesUseCaseProvider = observeFcmTokenUpdatesUseCaseProvider;
    this.saveUserDataUseCaseProvider = saveUserDataUseCaseProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FcmTokenViewModelFactory get() {
    // Providers are passed on unresolved. Resolution happens only in getFcmTokenViewModelFactory.
    return getFcmTokenViewModelFactory(module, observeFcmTokenUpdatesUseCaseProvider, saveUserDataUseCaseProvider,
        appSchedulersProvider, compositeDisposableProvider);
  }

  /**
   * Static equivalent of the constructor that returns a separate provider on each call, sharing
   * the given module and providers.
   */
  public static FcmTokenViewModelFactoryProvider create(MainModule module,
                                                Provider<ObserveFcmTokenUpdatesUseCase> observeFcmTokenUpdatesUseCaseProvider,
                                                Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
                                                Provider<AppSchedulers> appSchedulersProvider,
                                                Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FcmTokenViewModelFactoryProvider(module, observeFcmTokenUpdatesUseCaseProvider, saveUserDataUseCaseProvider,
        appSchedulersProvider, compositeDisposableProvider);
  }

  /**
   * Public and static, so the resolve-then-create step can run with any set of providers without
   * an instance of this class.
   */
  public static FcmTokenViewModelFactory getFcmTokenViewModelFactory(MainModule module,
                                                              Provider<ObserveFcmTokenUpdatesUseCase> observeFcmTokenUpdatesUseCaseProvider,
                                                              Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
                                                              Provider<AppSchedulers> appSchedulersProvider,
                                                              Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are resolved in this order: token-updates use case, save use case, schedulers, CompositeDisposable. A
    // provider that throws stops the later ones, and the module is not called.
    return provideFcmTokenViewModelFactory(module, observeFcmTokenUpdatesUseCaseProvider.get(),
        saveUserDataUseCaseProvider.get(), appSchedulersProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Last step of the chain, taking already resolved values. The module receives them in parameter
   * order, and its result is returned unchanged unless it is null.
   */
  public static FcmTokenViewModelFactory provideFcmTokenViewModelFactory(MainModule module,
                                                                         ObserveFcmTokenUpdatesUseCase observeFcmTokenUpdatesUseCase,
                                                                         SaveUserDataUseCase saveUserDataUseCase,
                                                                         AppSchedulers appSchedulers,
                                                                         CompositeDisposable disposables) {
    // A null from createFcmTokenViewModelFactory raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createFcmTokenViewModelFactory(observeFcmTokenUpdatesUseCase,
        saveUserDataUseCase, appSchedulers, disposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
