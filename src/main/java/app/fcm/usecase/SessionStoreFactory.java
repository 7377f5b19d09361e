package app.fcm.usecase;

import app.firebase.PushTokenProvider;

public final class SessionStoreFactory implements dagger.internal.Factory<FcmTokenObservable> {
    private final javax.inject.Provider<PushTokenProvider> pushTokenProvider;

    public SessionStoreFactory(javax.inject.Provider<PushTokenProvider> pushTokenProvider) {
        this.pushTokenProvider = pushTokenProvider;
    }

    public static SessionStoreFactory create(javax.inject.Provider<PushTokenProvider> pushTokenProvider) {
        return new SessionStoreFactory(pushTokenProvider);
    }

    /**
     * Each call builds a new FcmTokenObservable around whatever pushTokenProvider.get() returns at
     * that moment.
     */
    public static FcmTokenObservable provideObserveFcmTokenUpdatesUseCase(javax.inject.Provider<PushTokenProvider> pushTokenProvider) {
        return new FcmTokenObservable(pushTokenProvider.get());
    }

    @Override
    public FcmTokenObservable get() {
        return provideObserveFcmTokenUpdatesUseCase(this.pushTokenProvider);
    }
}
