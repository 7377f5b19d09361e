package app.fcm.usecase;

import app.firebase.PushTokenProvider;

public final class SessionStoreFactory implements d.c.b_2<FcmTokenObservable> {
    private final f.a.a_2<PushTokenProvider> provider;

    public SessionStoreFactory(f.a.a_2<PushTokenProvider> provider) {
        this.provider = provider;
    }

    public static SessionStoreFactory create(f.a.a_2<PushTokenProvider> provider) {
        return new SessionStoreFactory(provider);
    }

    /**
     * Each call builds a new FcmTokenObservable around whatever provider.get() returns at that
     * moment.
     */
    public static FcmTokenObservable provideStore(f.a.a_2<PushTokenProvider> provider) {
        return new FcmTokenObservable(provider.get());
    }

    @Override
    public FcmTokenObservable get() {
        return provideStore(this.provider);
    }
}
