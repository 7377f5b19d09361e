/*
 * Turns one UserRepository Provider into a source of AcceptInvitationUseCase objects, building a
 * new use case from a fresh get() of that Provider each time get() is called.
 */
package app.core.features.user_personal_data_input.domain;

import app.remote.UserRepository;
import usecase.AcceptInvitationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AcceptInvitationUseCase on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class AcceptInvitationUseCase_Factory implements Factory<AcceptInvitationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the Provider without calling it; a null one fails only when get() runs.
   */
  public AcceptInvitationUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AcceptInvitationUseCase get() {
    return new AcceptInvitationUseCase(userRepositoryProvider.get());
  }

  public static AcceptInvitationUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new AcceptInvitationUseCase_Factory(userRepositoryProvider);
  }
}
