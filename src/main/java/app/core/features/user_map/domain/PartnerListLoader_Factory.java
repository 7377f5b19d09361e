/*
 * Turns one PartnerRepository Provider into a source of PartnerListLoader objects, building a new
 * loader from a fresh get() of that Provider each time get() is called.
 */
package app.core.features.user_map.domain;

import app.ixrivel.status.PartnerListLoader;
import app.remote.PartnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PartnerListLoader on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class PartnerListLoader_Factory implements Factory<PartnerListLoader> {
  private final Provider<PartnerRepository> partnerRepositoryProvider;

  public PartnerListLoader_Factory(Provider<PartnerRepository> partnerRepositoryProvider) {
    this.partnerRepositoryProvider = partnerRepositoryProvider;
  }

  @Override
  public PartnerListLoader get() {
    return new PartnerListLoader(partnerRepositoryProvider.get());
  }

  /**
   * Static shortcut to the constructor that adds no checks, so a null Provider fails only later,
   * in get().
   */
  public static PartnerListLoader_Factory create(Provider<PartnerRepository> partnerRepositoryProvider) {
    return new PartnerListLoader_Factory(partnerRepositoryProvider);
  }
}
