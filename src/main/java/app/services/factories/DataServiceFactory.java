package app.services.factories;

import app.remote.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetUserUseCase around a UserRepository on every get(). Whether the repository is
 * shared depends on its provider.
 */
public final class DataServiceFactory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> dataProvider;

  public DataServiceFactory(Provider<UserRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public GetUserUseCase get() {
    return createDataService(dataProvider);
  }

  public static DataServiceFactory create(Provider<UserRepository> dataProvider) {
    return new DataServiceFactory(dataProvider);
  }

  public static GetUserUseCase createDataService(
      Provider<UserRepository> dataProvider) {
    return new GetUserUseCase(dataProvider.get());
  }
}
