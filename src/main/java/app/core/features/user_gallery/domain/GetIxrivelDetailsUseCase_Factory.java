/*
 * Builds a GetIxrivelDetailsUseCase from an IxrivelRepository provider and a UserRepository
 * provider. get() resolves them in that order and passes them to the constructor positionally,
 * with no null check. create() only forwards to the constructor.
 */
package app.core.features.user_gallery.domain;

import app.ixrivel.domain.GetIxrivelDetailsUseCase;
import app.remote.IxrivelRepository;
import app.remote.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetIxrivelDetailsUseCase on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class GetIxrivelDetailsUseCase_Factory implements Factory<GetIxrivelDetailsUseCase> {
  private final Provider<IxrivelRepository> ixrivelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetIxrivelDetailsUseCase_Factory(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.ixrivelRepositoryProvider = ixrivelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetIxrivelDetailsUseCase get() {
    // A throw from ixrivelRepositoryProvider leaves the user repository unresolved and no use case
    // built.
    return new GetIxrivelDetailsUseCase(ixrivelRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetIxrivelDetailsUseCase_Factory create(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new GetIxrivelDetailsUseCase_Factory(ixrivelRepositoryProvider, userRepositoryProvider);
  }
}
