/*
 * get() passes the module and the AppSchedulers provider to provideAdapter, which resolves the
 * schedulers and calls proxyAdapter. proxyAdapter calls providePartnersAdapter and throws
 * NullPointerException on a null adapter. Its only input is the schedulers; no fragment or Context
 * is involved.
 */
package app.di.media;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import partners.ui.PartnersAdapter;

/**
 * Provides a PartnersAdapter, built by the module's providePartnersAdapter from the app
 * schedulers.
 */
public final class PhotographerPartnersAdapterFactory implements Factory<PartnersAdapter> {
  private final PhotographerMainMapModule module;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public PhotographerPartnersAdapterFactory(PhotographerMainMapModule module,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.module = module;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static PhotographerPartnersAdapterFactory create(PhotographerMainMapModule module,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new PhotographerPartnersAdapterFactory(module, appSchedulersProvider);
  }

  public static PartnersAdapter provideAdapter(PhotographerMainMapModule module,
      Provider<AppSchedulers> appSchedulersProvider) {
    // The schedulers are resolved on each call rather than held by the factory.
    return proxyAdapter(module, appSchedulersProvider.get());
  }

  public static PartnersAdapter proxyAdapter(PhotographerMainMapModule instance,
      AppSchedulers appSchedulers) {
    return Preconditions.checkNotNull(instance.providePartnersAdapter(appSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PartnersAdapter get() {
    return provideAdapter(module, appSchedulersProvider);
  }
}
