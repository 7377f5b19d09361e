/*
 * Gets a PhotoGalleryAdapter by resolving a Context and AppSchedulers and passing them to
 * IxrivelModule.provideGalleryAdapter. A null from the module fails fast with a
 * NullPointerException. create() only calls the constructor.
 */
package app.core.features.user_gallery.di;

import android.content.Context;
import app.gallery.adapter2.PhotoGalleryAdapter;
import app.ixrivel.di.IxrivelModule;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for a new adapter on every get().
 */
public final class IxrivelModule_ProvideAdapterFactory implements Factory<PhotoGalleryAdapter> {
  /**
   * Held directly, so every get() calls into the same module object.
   */
  private final IxrivelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public IxrivelModule_ProvideAdapterFactory(IxrivelModule module, Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PhotoGalleryAdapter get() {
    // The Context is resolved before the schedulers; if the module returns null, checkNotNull
    // throws with the quoted message instead of passing null to the injection target.
    return Preconditions.checkNotNull(module.provideGalleryAdapter(contextProvider.get(), schedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IxrivelModule_ProvideAdapterFactory create(IxrivelModule module, Provider<Context> contextProvider, Provider<AppSchedulers> schedulersProvider) {
    return new IxrivelModule_ProvideAdapterFactory(module, contextProvider, schedulersProvider);
  }
}
