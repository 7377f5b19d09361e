/*
 * Supplies GalleryViewModelFactory to the injector from GalleryModule, a GalleryRowsUseCase,
 * AppSchedulers and a CompositeDisposable. get() passes the four stored fields to
 * provideViewModelFactory, which resolves the three providers and hands the values to
 * provideViewModelFactoryChecked; that method calls the module and rejects a null result. The
 * instance holds only the module and the providers, so whether successive view-model factories
 * share one CompositeDisposable depends on what disposablesProvider returns on each get().
 */
package app.gallery.di2;

import app.gallery.usecase.GalleryRowsUseCase;
import app.gallery.viewmodel.factory.GalleryViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

public final class GalleryViewModelFactoryProvider implements dagger.internal.Factory<GalleryViewModelFactory> {
    /**
     * schedulersProvider yields AppSchedulers, and disposablesProvider yields the
     * io.reactivex.disposables.CompositeDisposable value passed to provideViewModelFactory as its third
     * argument.
     */
    private final javax.inject.Provider<AppSchedulers> schedulersProvider;
    private final GalleryModule module;
    private final javax.inject.Provider<GalleryRowsUseCase> galleryRowsUseCaseProvider;
    /**
     * Resolved on every get(), so if it returns a new CompositeDisposable each time, each
     * view-model factory gets its own.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    /**
     * The order here (module, use case, schedulers, io.reactivex.disposables.CompositeDisposable source) is the same in create and
     * provideViewModelFactory, so those three lists must change together.
     */
    public GalleryViewModelFactoryProvider(GalleryModule module, javax.inject.Provider<GalleryRowsUseCase> galleryRowsUseCaseProvider, javax.inject.Provider<AppSchedulers> schedulersProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        this.module = module;
        this.galleryRowsUseCaseProvider = galleryRowsUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static GalleryViewModelFactoryProvider create(GalleryModule module, javax.inject.Provider<GalleryRowsUseCase> galleryRowsUseCaseProvider, javax.inject.Provider<AppSchedulers> schedulersProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new GalleryViewModelFactoryProvider(module, galleryRowsUseCaseProvider, schedulersProvider, disposablesProvider);
    }

    public static GalleryViewModelFactory provideViewModelFactory(GalleryModule module, javax.inject.Provider<GalleryRowsUseCase> galleryRowsUseCaseProvider, javax.inject.Provider<AppSchedulers> schedulersProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        // All three get() calls run left to right on every request. Nothing is kept between calls.
        return provideViewModelFactoryChecked(module, galleryRowsUseCaseProvider.get(), schedulersProvider.get(), disposablesProvider.get());
    }

    public static GalleryViewModelFactory provideViewModelFactoryChecked(GalleryModule module, GalleryRowsUseCase galleryRowsUseCase, AppSchedulers appSchedulers, io.reactivex.disposables.CompositeDisposable disposables) {
        // The module receives the use case, then the schedulers, then the disposables, which is
        // the order of the parameters here.
        GalleryViewModelFactory viewModelFactory = module.provideViewModelFactory(galleryRowsUseCase, appSchedulers, disposables);
        // The value returned by checkNotNull is discarded and the call is kept only for its throw,
        // so a null from the module surfaces as a NullPointerException with this message instead
        // of reaching the caller.
        dagger.internal.Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return viewModelFactory;
    }

    @Override
    public GalleryViewModelFactory get() {
        // Uses the fields captured at construction, so each call yields a factory built from
        // freshly resolved dependencies.
        return provideViewModelFactory(this.module, this.galleryRowsUseCaseProvider, this.schedulersProvider, this.disposablesProvider);
    }
}
