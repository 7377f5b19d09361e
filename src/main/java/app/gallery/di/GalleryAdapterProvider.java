/*
 * Supplies GalleryAdapter instances for the injector by resolving a Context and AppSchedulers and
 * handing them to GalleryModule. get() goes through provideAdapter, which resolves the providers,
 * and then through provideAdapterChecked, which calls the module and turns a null result into a
 * NullPointerException. The static methods let callers skip the instance and pass either providers
 * or values that are already resolved.
 */
package app.gallery.di;

import android.content.Context;

import app.ixrivel.gallery.adapter.GalleryAdapter;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a GalleryAdapter; schedulersProvider yields AppSchedulers. Nothing is cached here, so
 * every get() calls module.provideAdapter again.
 */
public final class GalleryAdapterProvider implements Factory<GalleryAdapter> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public GalleryAdapterProvider(
      GalleryModule module,
      Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static GalleryAdapterProvider create(
      GalleryModule module,
      Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new GalleryAdapterProvider(module, contextProvider, schedulersProvider);
  }

  public static GalleryAdapter provideAdapter(
      GalleryModule module,
      Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider) {
    // The Context is resolved before AppSchedulers, and both are fetched again on each call.
    return provideAdapterChecked(module, contextProvider.get(), schedulersProvider.get());
  }

  /**
   * Use this form when the Context and schedulers are already resolved; the module receives them
   * in the same order as they appear here.
   */
  public static GalleryAdapter provideAdapterChecked(
      GalleryModule module,
      Context context,
      AppSchedulers schedulers) {
    return Preconditions.checkNotNull(module
            .provideAdapter(context, schedulers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleryAdapter get() {
    return provideAdapter(module, contextProvider, schedulersProvider);
  }


}
