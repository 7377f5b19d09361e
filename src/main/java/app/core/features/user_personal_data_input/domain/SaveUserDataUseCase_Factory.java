/*
 * Turns one UserRepository Provider into a source of SaveUserDataUseCase objects, building a new
 * use case from a fresh get() of that Provider each time get() is called.
 */
package app.core.features.user_personal_data_input.domain;

import app.remote.UserRepository;
import usecase.SaveUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SaveUserDataUseCase on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class SaveUserDataUseCase_Factory implements Factory<SaveUserDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SaveUserDataUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SaveUserDataUseCase get() {
    return new SaveUserDataUseCase(userRepositoryProvider.get());
  }

  /**
   * Static shortcut to the constructor that adds no checks, so a null Provider fails only later,
   * in get().
   */
  public static SaveUserDataUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SaveUserDataUseCase_Factory(userRepositoryProvider);
  }
}
