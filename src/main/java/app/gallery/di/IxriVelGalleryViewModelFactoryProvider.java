/*
 * Exposes GalleryModule.provideViewModelFactory as a static call that takes the module, the
 * schedulers and the details use case directly. The instance get() holds no dependencies and
 * throws UnsupportedOperationException, so here the view model factory can only be obtained
 * through the static method.
 */
package app.gallery.di;

import app.ixrivel.domain.GetIxrivelDetailsUseCase;
import app.ixrivel.gallery.viewmodel.IxriVelGalleryViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IxriVelGalleryViewModelFactoryProvider implements Factory<IxriVelGalleryViewModelFactory> {
  @Override
  public IxriVelGalleryViewModelFactory get() {
    // No providers are held; the static method takes the dependencies directly.
    throw new UnsupportedOperationException();
  }

  public static IxriVelGalleryViewModelFactory provideViewModelFactory(
      GalleryModule module,
      AppSchedulers schedulersFacade,
      GetIxrivelDetailsUseCase getIxrivelDetailsUseCase) {
    // A null factory from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(module
            .provideViewModelFactory(schedulersFacade,
                    getIxrivelDetailsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
