/*
 * Supplies a LinearLayoutManager from PhotographerMainMapModule.provideHorizontalLayoutManager,
 * built from a Context. get() passes the module and context provider to provideLayoutManager,
 * which resolves the Context and calls proxyLayoutManager. That method calls the module and throws
 * NullPointerException on a null result.
 */
package app.di.media;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Shares its product type with IxrivelLayoutManagerFactory but draws on a different module and
 * takes a Context instead of a fragment.
 */
public final class HorizontalLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final PhotographerMainMapModule module;

  private final Provider<Context> contextProvider;

  public HorizontalLayoutManagerFactory(PhotographerMainMapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HorizontalLayoutManagerFactory create(PhotographerMainMapModule module,
      Provider<Context> contextProvider) {
    return new HorizontalLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLayoutManager(PhotographerMainMapModule module,
      Provider<Context> contextProvider) {
    return proxyLayoutManager(module, contextProvider.get());
  }

  public static LinearLayoutManager proxyLayoutManager(PhotographerMainMapModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideHorizontalLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(module, contextProvider);
  }
}
