/*
 * Creates a new GetUserUseCase on every get() from the UserRepository its provider returns at that
 * moment. No module or null check is involved, and nothing is cached between calls.
 */
package app.services.factories;

import app.remote.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCaseFactory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserUseCaseFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserUseCase get() {
    return createGetUserUseCase(userRepositoryProvider);
  }

  public static GetUserUseCaseFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserUseCaseFactory(userRepositoryProvider);
  }

  public static GetUserUseCase createGetUserUseCase(
      Provider<UserRepository> userRepositoryProvider) {
    // The repository is resolved here, not when this factory is constructed.
    return new GetUserUseCase(userRepositoryProvider.get());
  }
}
