package app.gallery.di;

import android.content.Context;

import app.ixrivel.gallery.adapter.GalleryAdapter;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a GalleryAdapter; settingsProvider yields AppSchedulers. Nothing is cached here, so
 * every get() calls module.provideAdapter again.
 */
public final class GalleryRepositoryProvider implements Factory<GalleryAdapter> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> settingsProvider;

  public GalleryRepositoryProvider(
      GalleryModule module,
      Provider<Context> contextProvider,
      Provider<AppSchedulers> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static GalleryRepositoryProvider create(
      GalleryModule module,
      Provider<Context> contextProvider,
      Provider<AppSchedulers> settingsProvider) {
    return new GalleryRepositoryProvider(module, contextProvider, settingsProvider);
  }

  public static GalleryAdapter getFromProviders(
      GalleryModule module,
      Provider<Context> contextProvider,
      Provider<AppSchedulers> settingsProvider) {
    // The Context is resolved before AppSchedulers, and both are fetched again on each call.
    return createWithProviders(module, contextProvider.get(), settingsProvider.get());
  }

  public static GalleryAdapter createWithProviders(
      GalleryModule module,
      Context context,
      AppSchedulers settings) {
    return Preconditions.checkNotNull(module
            .provideAdapter(context, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleryAdapter get() {
    return getFromProviders(module, contextProvider, settingsProvider);
  }


}
