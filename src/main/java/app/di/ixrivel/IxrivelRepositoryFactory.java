package app.di.ixrivel;

import android.content.Context;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photographer.gallery.adapter.GalleryRowAdapter;

/**
 * Despite the name, this provides the gallery row adapter, built from a Context and the app
 * schedulers.
 */
public final class IxrivelRepositoryFactory implements Factory<GalleryRowAdapter> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds AppSchedulers, whatever the field name says.
   */
  private final Provider<AppSchedulers> dispatchersProvider;

  public IxrivelRepositoryFactory(GalleryModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> dispatchersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static IxrivelRepositoryFactory create(GalleryModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> dispatchersProvider) {
    return new IxrivelRepositoryFactory(module, contextProvider, dispatchersProvider);
  }

  public static GalleryRowAdapter provideRepository(GalleryModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> dispatchersProvider) {
    // Context is resolved before the schedulers. Both are fetched again on every get(), so each
    // call builds a new adapter unless the module reuses one.
    return proxyRepository(module, contextProvider.get(), dispatchersProvider.get());
  }

  public static GalleryRowAdapter proxyRepository(GalleryModule instance, Context context,
      AppSchedulers dispatchers) {
    // A null adapter throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideAdapter(context, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleryRowAdapter get() {
    return provideRepository(module, contextProvider, dispatchersProvider);
  }
}
