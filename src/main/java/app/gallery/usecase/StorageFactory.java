package app.gallery.usecase;

import android.content.Context;

import app.remote.IxrivelRepository;
import app.remote.UserRepository;

public final class StorageFactory implements dagger.internal.Factory<GalleryRowsUseCase> {
    /**
     * clientProvider yields UserRepository and configProvider yields IxrivelRepository. The
     * constructor takes contextProvider first, although it is declared last.
     */
    private final javax.inject.Provider<UserRepository> clientProvider;
    private final javax.inject.Provider<IxrivelRepository> configProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public StorageFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> clientProvider, javax.inject.Provider<IxrivelRepository> configProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static StorageFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> clientProvider, javax.inject.Provider<IxrivelRepository> configProvider) {
        return new StorageFactory(contextProvider, clientProvider, configProvider);
    }

    /**
     * Builds GalleryRowsUseCase directly, with no module and no check call. Each call makes a new
     * instance from three fresh get() results.
     */
    public static GalleryRowsUseCase provideStorage(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> clientProvider, javax.inject.Provider<IxrivelRepository> configProvider) {
        return new GalleryRowsUseCase(contextProvider.get(), clientProvider.get(), configProvider.get());
    }

    @Override
    public GalleryRowsUseCase get() {
        return provideStorage(this.contextProvider, this.clientProvider, this.configProvider);
    }
}
