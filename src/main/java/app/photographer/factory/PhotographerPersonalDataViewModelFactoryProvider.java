/*
 * Exposes PhotographerModule.providePhotographerViewModelFactory as a static call that receives
 * the module, the schedulers, and the save-user-data and upload-image use cases directly. It
 * passes the last three through in that order. The instance get() stores nothing and throws
 * UnsupportedOperationException, so here the static method is the only way to obtain the factory.
 */
package app.photographer.factory;

import com.galrolin.common.rx.AppSchedulers;

import app.photographer.viewmodel.factory2.PhotographerViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecase.SaveUserDataUseCase;
import usecase.UploadImageUseCase;

public final class PhotographerPersonalDataViewModelFactoryProvider implements Factory<PhotographerViewModelFactory> {
  @Override
  public PhotographerViewModelFactory get() {
    // No providers are held; the static method takes the dependencies directly.
    throw new UnsupportedOperationException();
  }

  public static PhotographerViewModelFactory provideViewModelFactory(PhotographerModule instance,
                                                                     AppSchedulers schedulersFacade,
                                                                     SaveUserDataUseCase saveUserDataUseCase,
                                                                     UploadImageUseCase uploadImageUseCase
                                                                    ) {
    // A null result from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providePhotographerViewModelFactory(schedulersFacade
            , saveUserDataUseCase,uploadImageUseCase
    
    ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
