package app.gallery.usecase;

import android.content.Context;

import app.remote.IxrivelRepository;
import app.remote.UserRepository;

public final class StorageFactory implements d.c.b_2<GalleryRowsUseCase> {
    /**
     * clientProvider yields UserRepository and configProvider yields IxrivelRepository. The
     * constructor takes contextProvider first, although it is declared last.
     */
    private final f.a.a_2<UserRepository> clientProvider;
    private final f.a.a_2<IxrivelRepository> configProvider;
    private final f.a.a_2<Context> contextProvider;

    public StorageFactory(f.a.a_2<Context> contextProvider, f.a.a_2<UserRepository> clientProvider, f.a.a_2<IxrivelRepository> configProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static StorageFactory create(f.a.a_2<Context> contextProvider, f.a.a_2<UserRepository> clientProvider, f.a.a_2<IxrivelRepository> configProvider) {
        return new StorageFactory(contextProvider, clientProvider, configProvider);
    }

    /**
     * Builds GalleryRowsUseCase directly, with no module and no check call. Each call makes a new
     * instance from three fresh get() results.
     */
    public static GalleryRowsUseCase provideStorage(f.a.a_2<Context> contextProvider, f.a.a_2<UserRepository> clientProvider, f.a.a_2<IxrivelRepository> configProvider) {
        return new GalleryRowsUseCase(contextProvider.get(), clientProvider.get(), configProvider.get());
    }

    @Override
    public GalleryRowsUseCase get() {
        return provideStorage(this.contextProvider, this.clientProvider, this.configProvider);
    }
}
