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
public final class PermissionHelperFactory implements Factory<PartnersAdapter> {
  private final PhotographerMainModule module;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public PermissionHelperFactory(PhotographerMainModule module,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.module = module;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static PermissionHelperFactory create(PhotographerMainModule module,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new PermissionHelperFactory(module, appSchedulersProvider);
  }

  public static PartnersAdapter provideAdapter(PhotographerMainModule module,
      Provider<AppSchedulers> appSchedulersProvider) {
    // The schedulers are fetched on every call, so each get() builds anew unless the module reuses
    // an instance.
    return proxyAdapter(module, appSchedulersProvider.get());
  }

  public static PartnersAdapter proxyAdapter(PhotographerMainModule instance,
      AppSchedulers appSchedulers) {
    // A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePartnersAdapter(appSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PartnersAdapter get() {
    return provideAdapter(module, appSchedulersProvider);
  }
}
