/*
 * Builds ObserveFcmTokenUpdatesUseCase instances for the injector from a stored PushTokenProvider
 * source, and get() and the static method share one path. No module is involved and there is no
 * null check, since the result comes straight from a constructor.
 */
package app.fcm.usecase;

import app.firebase.PushTokenProvider;

public final class ObserveFcmTokenUpdatesUseCaseFactory implements dagger.internal.Factory<ObserveFcmTokenUpdatesUseCase> {
    private final javax.inject.Provider<PushTokenProvider> pushTokenProvider;

    public ObserveFcmTokenUpdatesUseCaseFactory(javax.inject.Provider<PushTokenProvider> pushTokenProvider) {
        this.pushTokenProvider = pushTokenProvider;
    }

    public static ObserveFcmTokenUpdatesUseCaseFactory create(javax.inject.Provider<PushTokenProvider> pushTokenProvider) {
        return new ObserveFcmTokenUpdatesUseCaseFactory(pushTokenProvider);
    }

    /**
     * Each call builds a new ObserveFcmTokenUpdatesUseCase around whatever pushTokenProvider.get() returns at
     * that moment.
     */
    public static ObserveFcmTokenUpdatesUseCase provideObserveFcmTokenUpdatesUseCase(javax.inject.Provider<PushTokenProvider> pushTokenProvider) {
        return new ObserveFcmTokenUpdatesUseCase(pushTokenProvider.get());
    }

    @Override
    public ObserveFcmTokenUpdatesUseCase get() {
        // Passes the stored provider itself, so the token provider is resolved on each call rather
        // than at construction.
        return provideObserveFcmTokenUpdatesUseCase(this.pushTokenProvider);
    }
}
