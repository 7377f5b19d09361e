/*
 * Obtains a GalleryRowAdapter from GalleryModule, which receives a Context and AppSchedulers.
 * get() passes the two stored providers to provideAdapter, which resolves both and calls
 * proxyAdapter. proxyAdapter invokes the module and throws NullPointerException if the module
 * returns null. The static methods let a caller supply either the providers or the resolved
 * objects without an instance.
 */
package app.di.ixrivel;

import android.content.Context;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photographer.gallery.adapter.GalleryRowAdapter;

/**
 * Provides the gallery row adapter, built from a Context and the app
 * schedulers.
 */
public final class PhotographerGalleryRowAdapterFactory implements Factory<GalleryRowAdapter> {
  private final GalleryModule module;

  /**
   * The Context is held as a Provider, so nothing is fetched until an adapter is requested.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds AppSchedulers.
   */
  private final Provider<AppSchedulers> schedulersProvider;

  public PhotographerGalleryRowAdapterFactory(GalleryModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static PhotographerGalleryRowAdapterFactory create(GalleryModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    return new PhotographerGalleryRowAdapterFactory(module, contextProvider, schedulersProvider);
  }

  public static GalleryRowAdapter provideAdapter(GalleryModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    // Both providers are resolved on each call, context first and schedulers second, matching
    // proxyAdapter's parameter order.
    return proxyAdapter(module, contextProvider.get(), schedulersProvider.get());
  }

  public static GalleryRowAdapter proxyAdapter(GalleryModule instance, Context context,
      AppSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.provideAdapter(context, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleryRowAdapter get() {
    return provideAdapter(module, contextProvider, schedulersProvider);
  }
}
