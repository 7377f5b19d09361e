package app.di.ixrivel;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.ixrivel.injection.PhotographerGalleryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the gallery list's layout manager from the gallery fragment, so the fragment must be
 * obtainable whenever this runs.
 */
public final class IxrivelLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final GalleryModule module;

  private final Provider<PhotographerGalleryFragment> viewProvider;

  public IxrivelLayoutManagerFactory(GalleryModule module,
      Provider<PhotographerGalleryFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static IxrivelLayoutManagerFactory create(GalleryModule module,
      Provider<PhotographerGalleryFragment> viewProvider) {
    return new IxrivelLayoutManagerFactory(module, viewProvider);
  }

  public static LinearLayoutManager provideLayoutManager(GalleryModule module,
      Provider<PhotographerGalleryFragment> viewProvider) {
    // The fragment is fetched on every call, and nothing here holds it between calls.
    return proxyLayoutManager(module, viewProvider.get());
  }

  public static LinearLayoutManager proxyLayoutManager(GalleryModule instance,
      PhotographerGalleryFragment view) {
    // A null layout manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(module, viewProvider);
  }
}
