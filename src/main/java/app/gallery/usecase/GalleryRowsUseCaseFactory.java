/*
 * Supplies GalleryRowsUseCase instances for the injector by resolving a Context, a UserRepository
 * and an IxrivelRepository and passing them to the use case's constructor. get() forwards the
 * three stored providers to the static provide method. Nothing is resolved at construction and
 * nothing is cached, so each request yields a new use case.
 */
package app.gallery.usecase;

import android.content.Context;

import app.remote.IxrivelRepository;
import app.remote.UserRepository;

public final class GalleryRowsUseCaseFactory implements dagger.internal.Factory<GalleryRowsUseCase> {
    /**
     * The constructor takes contextProvider first, although it is declared last.
     */
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<IxrivelRepository> ixrivelRepositoryProvider;
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Parameters arrive as context, user repository, then ixrivel repository; create,
     * provideGalleryRowsUseCase and the use-case constructor all use that same order.
     */
    public GalleryRowsUseCaseFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<IxrivelRepository> ixrivelRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.ixrivelRepositoryProvider = ixrivelRepositoryProvider;
    }

    public static GalleryRowsUseCaseFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<IxrivelRepository> ixrivelRepositoryProvider) {
        return new GalleryRowsUseCaseFactory(contextProvider, userRepositoryProvider, ixrivelRepositoryProvider);
    }

    /**
     * Builds GalleryRowsUseCase directly, with no module and no check call. Each call makes a new
     * instance from three fresh get() results.
     */
    public static GalleryRowsUseCase provideGalleryRowsUseCase(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<IxrivelRepository> ixrivelRepositoryProvider) {
        // Arguments resolve left to right, so if one provider throws, the later ones are not
        // called and no use case is built.
        return new GalleryRowsUseCase(contextProvider.get(), userRepositoryProvider.get(), ixrivelRepositoryProvider.get());
    }

    @Override
    public GalleryRowsUseCase get() {
        return provideGalleryRowsUseCase(this.contextProvider, this.userRepositoryProvider, this.ixrivelRepositoryProvider);
    }
}
