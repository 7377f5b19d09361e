/*
 * Adapts GalleryModule.provideLayoutManager() to Dagger's Factory interface. get() goes through
 * provideLayoutManager to provideLayoutManagerChecked, which asks the held module for a result on
 * every call.
 */
package app.gallery.di;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryLayoutManagerProvider implements Factory<StaggeredGridLayoutManager> {
  private final GalleryModule module;

  public GalleryLayoutManagerProvider(GalleryModule module) {
    this.module = module;
  }

  public static GalleryLayoutManagerProvider create(GalleryModule module) {
    return new GalleryLayoutManagerProvider(module);
  }

  public static StaggeredGridLayoutManager provideLayoutManager(GalleryModule module) {
    return provideLayoutManagerChecked(module);
  }

  public static StaggeredGridLayoutManager provideLayoutManagerChecked(GalleryModule module) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null layout manager.
    return Preconditions.checkNotNull(module.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StaggeredGridLayoutManager get() {
    return provideLayoutManager(module);
  }
}
