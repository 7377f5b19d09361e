package app.fcm.usecase;

import app.firebase.PushTokenProvider;

public final class SessionStoreFactory implements dagger.internal.Factory<FcmTokenObservable> {
    private final javax.inject.Provider<PushTokenProvider> provider;

    public SessionStoreFactory(javax.inject.Provider<PushTokenProvider> provider) {
        this.provider = provider;
    }

    public static SessionStoreFactory create(javax.inject.Provider<PushTokenProvider> provider) {
        return new SessionStoreFactory(provider);
    }

    /**
     * Each call builds a new FcmTokenObservable around whatever provider.get() returns at that
     * moment.
     */
    public static FcmTokenObservable provideStore(javax.inject.Provider<PushTokenProvider> provider) {
        return new FcmTokenObservable(provider.get());
    }

    @Override
    public FcmTokenObservable get() {
        return provideStore(this.provider);
    }
}
