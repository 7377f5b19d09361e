package app.gallery.di2;

import app.gallery.usecase.GalleryRowsUseCase;
import app.gallery.viewmodel.factory.GalleryViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

public final class DetailPresenterFactory implements d.c.b_2<GalleryViewModelFactory> {
    /**
     * Field names do not match the types. contextProvider yields AppSchedulers, and
     * schedulerProvider yields the e.b.a0.a_2 value passed to provideViewModel as its third
     * argument.
     */
    private final f.a.a_2<AppSchedulers> contextProvider;
    private final GalleryModule module;
    private final f.a.a_2<GalleryRowsUseCase> modelProvider;
    private final f.a.a_2<e.b.a0.a_2> schedulerProvider;

    /**
     * The order here (module, use case, schedulers, e.b.a0.a_2 source) is the same in create and
     * provideDetailPresenter, so those three lists must change together.
     */
    public DetailPresenterFactory(GalleryModule module, f.a.a_2<GalleryRowsUseCase> modelProvider, f.a.a_2<AppSchedulers> contextProvider, f.a.a_2<e.b.a0.a_2> schedulerProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DetailPresenterFactory create(GalleryModule module, f.a.a_2<GalleryRowsUseCase> modelProvider, f.a.a_2<AppSchedulers> contextProvider, f.a.a_2<e.b.a0.a_2> schedulerProvider) {
        return new DetailPresenterFactory(module, modelProvider, contextProvider, schedulerProvider);
    }

    public static GalleryViewModelFactory provideDetailPresenter(GalleryModule module, f.a.a_2<GalleryRowsUseCase> modelProvider, f.a.a_2<AppSchedulers> contextProvider, f.a.a_2<e.b.a0.a_2> schedulerProvider) {
        // All three get() calls run left to right on every request. Nothing is kept between calls.
        return provideDetailPresenterChecked(module, modelProvider.get(), contextProvider.get(), schedulerProvider.get());
    }

    public static GalleryViewModelFactory provideDetailPresenterChecked(GalleryModule module, GalleryRowsUseCase galleryRowsUseCase, AppSchedulers appSchedulers, e.b.a0.a_2 disposables) {
        GalleryViewModelFactory viewModelFactory = module.provideViewModel(galleryRowsUseCase, appSchedulers, disposables);
        d.c.d_2.a(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (GalleryViewModelFactory) viewModelFactory;
    }

    @Override
    public GalleryViewModelFactory get() {
        return provideDetailPresenter(this.module, this.modelProvider, this.contextProvider, this.schedulerProvider);
    }
}
