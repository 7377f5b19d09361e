package app.core.features.user_map.domain;

import app.ixrivel.status.PartnerListLoader;
import app.remote.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PartnerListLoader on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class GetPhotographerPhotosUseCase_Factory implements Factory<PartnerListLoader> {
  private final Provider<PartnerRepository> partnerRepositoryProvider;

  public GetPhotographerPhotosUseCase_Factory(Provider<PartnerRepository> partnerRepositoryProvider) {
    this.partnerRepositoryProvider = partnerRepositoryProvider;
  }

  @Override
  public PartnerListLoader get() {
    return new PartnerListLoader(partnerRepositoryProvider.get());
  }

  public static GetPhotographerPhotosUseCase_Factory create(Provider<PartnerRepository> partnerRepositoryProvider) {
    return new GetPhotographerPhotosUseCase_Factory(partnerRepositoryProvider);
  }
}
