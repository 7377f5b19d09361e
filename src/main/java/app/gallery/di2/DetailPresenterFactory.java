package app.gallery.di2;

import app.gallery.usecase.GalleryRowsUseCase;
import app.gallery.viewmodel.factory.GalleryViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

public final class DetailPresenterFactory implements dagger.internal.Factory<GalleryViewModelFactory> {
    /**
     * Field names do not match the types. contextProvider yields AppSchedulers, and
     * schedulerProvider yields the io.reactivex.disposables.CompositeDisposable value passed to provideViewModel as its third
     * argument.
     */
    private final javax.inject.Provider<AppSchedulers> contextProvider;
    private final GalleryModule module;
    private final javax.inject.Provider<GalleryRowsUseCase> modelProvider;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    /**
     * The order here (module, use case, schedulers, io.reactivex.disposables.CompositeDisposable source) is the same in create and
     * provideDetailPresenter, so those three lists must change together.
     */
    public DetailPresenterFactory(GalleryModule module, javax.inject.Provider<GalleryRowsUseCase> modelProvider, javax.inject.Provider<AppSchedulers> contextProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DetailPresenterFactory create(GalleryModule module, javax.inject.Provider<GalleryRowsUseCase> modelProvider, javax.inject.Provider<AppSchedulers> contextProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new DetailPresenterFactory(module, modelProvider, contextProvider, schedulerProvider);
    }

    public static GalleryViewModelFactory provideDetailPresenter(GalleryModule module, javax.inject.Provider<GalleryRowsUseCase> modelProvider, javax.inject.Provider<AppSchedulers> contextProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        // All three get() calls run left to right on every request. Nothing is kept between calls.
        return provideDetailPresenterChecked(module, modelProvider.get(), contextProvider.get(), schedulerProvider.get());
    }

    public static GalleryViewModelFactory provideDetailPresenterChecked(GalleryModule module, GalleryRowsUseCase galleryRowsUseCase, AppSchedulers appSchedulers, io.reactivex.disposables.CompositeDisposable disposables) {
        GalleryViewModelFactory viewModelFactory = module.provideViewModel(galleryRowsUseCase, appSchedulers, disposables);
        dagger.internal.Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (GalleryViewModelFactory) viewModelFactory;
    }

    @Override
    public GalleryViewModelFactory get() {
        return provideDetailPresenter(this.module, this.modelProvider, this.contextProvider, this.schedulerProvider);
    }
}
