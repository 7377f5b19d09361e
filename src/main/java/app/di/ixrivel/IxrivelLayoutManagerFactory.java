/*
 * Supplies a LinearLayoutManager for the gallery by asking GalleryModule to build one from the
 * gallery fragment. get() forwards to provideLayoutManager, which resolves the fragment and hands
 * it to proxyLayoutManager, which calls the module and rejects a null result.
 */
package app.di.ixrivel;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.ixrivel.injection.PhotographerGalleryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IxrivelLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final GalleryModule module;

  private final Provider<PhotographerGalleryFragment> fragmentProvider;

  public IxrivelLayoutManagerFactory(GalleryModule module,
      Provider<PhotographerGalleryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static IxrivelLayoutManagerFactory create(GalleryModule module,
      Provider<PhotographerGalleryFragment> fragmentProvider) {
    return new IxrivelLayoutManagerFactory(module, fragmentProvider);
  }

  public static LinearLayoutManager provideLayoutManager(GalleryModule module,
      Provider<PhotographerGalleryFragment> fragmentProvider) {
    // fragmentProvider.get() runs on each call, so the fragment is resolved only when a layout
    // manager is requested, not when the factory is built.
    return proxyLayoutManager(module, fragmentProvider.get());
  }

  public static LinearLayoutManager proxyLayoutManager(GalleryModule instance,
      PhotographerGalleryFragment fragment) {
    // A null from the module's provideLayoutManager makes checkNotNull throw NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(module, fragmentProvider);
  }
}
