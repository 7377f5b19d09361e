/*
 * Builds a PhotographerGalleryViewModelFactory from GalleryModule, AppSchedulers and
 * GalleryRowsLoader through the static proxyViewModelFactory. The instance holds no providers, so
 * its get() throws UnsupportedOperationException and callers must pass resolved dependencies
 * themselves.
 */
package app.di.ixrivel;

import app.photographer.gallery.viewmodel.factory.PhotographerGalleryViewModelFactory;
import photographer.gallery.data.GalleryRowsLoader;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotographerGalleryViewModelFactoryProvider implements Factory<PhotographerGalleryViewModelFactory> {
  @Override
  public PhotographerGalleryViewModelFactory get() {
    // No providers are held; the static method takes the dependencies directly.
    throw new UnsupportedOperationException();
  }

  public static PhotographerGalleryViewModelFactory proxyViewModelFactory(GalleryModule instance,
      AppSchedulers appSchedulers, GalleryRowsLoader galleryRowsLoader) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(appSchedulers, galleryRowsLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
