package app.di.photographer;

import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase;
import app.photographer.viewmodel.factory.PhotographerViewModelFactory;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.SaveUserDataUseCase;

public final class PhotographerViewModelFactoryProvider implements Factory<PhotographerViewModelFactory> {
  @Override
  public PhotographerViewModelFactory get() {
    // No providers are held; the static method takes the dependencies directly.
    throw new UnsupportedOperationException();
  }

  /**
   * Builds the view-model factory from schedulers, the user-data use case and the token-updates
   * use case, passed in that order. A null result throws NullPointerException.
   */
  public static PhotographerViewModelFactory proxyViewModelFactory(PhotographerMainModule instance,
      AppSchedulers schedulers, SaveUserDataUseCase userDataUseCase,
      ObserveFcmTokenUpdatesUseCase observeFcmTokenUpdatesUseCase) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(schedulers, userDataUseCase, observeFcmTokenUpdatesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
