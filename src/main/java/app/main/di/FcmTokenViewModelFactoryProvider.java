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
 * Supplies an FcmTokenViewModelFactory through MainModule from the token observable,
 * SaveUserDataUseCase, schedulers and a CompositeDisposable value. Every get() resolves all four providers again
 * and asks the module for a new instance.
 */
public final class FcmTokenViewModelFactoryProvider implements Factory<FcmTokenViewModelFactory> {
  private final MainModule module;

  private final Provider<ObserveFcmTokenUpdatesUseCase> fcmTokenObservableProvider;

  private final Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * The CompositeDisposable value is handed to createFcmTokenViewModel unchanged.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FcmTokenViewModelFactoryProvider(MainModule module,
                                  Provider<ObserveFcmTokenUpdatesUseCase> fcmTokenObservableProvider,
                                  Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
                                  Provider<AppSchedulers> appSchedulersProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.fcmTokenObservableProvider = fcmTokenObservableProvider;
    this.saveUserDataUseCaseProvider = saveUserDataUseCaseProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FcmTokenViewModelFactory get() {
    // Providers are passed on unresolved. Resolution happens only in getFcmTokenViewModel.
    return getFcmTokenViewModel(module, fcmTokenObservableProvider, saveUserDataUseCaseProvider,
        appSchedulersProvider, compositeDisposableProvider);
  }

  public static FcmTokenViewModelFactoryProvider create(MainModule module,
                                                Provider<ObserveFcmTokenUpdatesUseCase> fcmTokenObservableProvider,
                                                Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
                                                Provider<AppSchedulers> appSchedulersProvider,
                                                Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FcmTokenViewModelFactoryProvider(module, fcmTokenObservableProvider, saveUserDataUseCaseProvider,
        appSchedulersProvider, compositeDisposableProvider);
  }

  public static FcmTokenViewModelFactory getFcmTokenViewModel(MainModule module,
                                                              Provider<ObserveFcmTokenUpdatesUseCase> fcmTokenObservableProvider,
                                                              Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider,
                                                              Provider<AppSchedulers> appSchedulersProvider,
                                                              Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are resolved in this order: token observable, save use case, schedulers, CompositeDisposable. A
    // provider that throws stops the later ones, and the module is not called.
    return provideFcmTokenViewModelFactory(module, fcmTokenObservableProvider.get(),
        saveUserDataUseCaseProvider.get(), appSchedulersProvider.get(), compositeDisposableProvider.get());
  }

  public static FcmTokenViewModelFactory provideFcmTokenViewModelFactory(MainModule module,
                                                                         ObserveFcmTokenUpdatesUseCase fcmTokenObservable,
                                                                         SaveUserDataUseCase saveUserDataUseCase,
                                                                         AppSchedulers appSchedulers,
                                                                         CompositeDisposable disposables) {
    // A null from createFcmTokenViewModel raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createFcmTokenViewModel(fcmTokenObservable,
        saveUserDataUseCase, appSchedulers, disposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
