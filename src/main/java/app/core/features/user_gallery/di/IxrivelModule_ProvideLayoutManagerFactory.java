/*
 * Takes no providers: get() calls IxrivelModule.provideGridLayoutManager with no arguments and
 * throws a NullPointerException if the result is null.
 */
package app.core.features.user_gallery.di;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.ixrivel.di.IxrivelModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for a new layout manager on every get().
 */
public final class IxrivelModule_ProvideLayoutManagerFactory implements Factory<StaggeredGridLayoutManager> {
  private final IxrivelModule module;

  public IxrivelModule_ProvideLayoutManagerFactory(IxrivelModule module) {
    this.module = module;
  }

  @Override
  public StaggeredGridLayoutManager get() {
    // Since the module sees no injected inputs, any layout settings come from the module alone.
    return Preconditions.checkNotNull(module.provideGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IxrivelModule_ProvideLayoutManagerFactory create(IxrivelModule module) {
    return new IxrivelModule_ProvideLayoutManagerFactory(module);
  }
}
