package app.gallery.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photolist.inject.UserGalleryFragment;

public final class LayoutManagerFactory implements dagger.internal.Factory<LinearLayoutManager> {
    private final GalleryModule module;
    /**
     * photosProvider yields the UserGalleryFragment itself, which is handed to the module's
     * provideLayoutManager.
     */
    private final javax.inject.Provider<UserGalleryFragment> photosProvider;

    public LayoutManagerFactory(GalleryModule module, javax.inject.Provider<UserGalleryFragment> photosProvider) {
        this.module = module;
        this.photosProvider = photosProvider;
    }

    public static LayoutManagerFactory create(GalleryModule module, javax.inject.Provider<UserGalleryFragment> photosProvider) {
        return new LayoutManagerFactory(module, photosProvider);
    }

    /**
     * photosProvider.get() runs on every call, so each request asks for the fragment again.
     */
    public static LinearLayoutManager provideLayoutManager(GalleryModule module, javax.inject.Provider<UserGalleryFragment> photosProvider) {
        return provideLayoutManagerChecked(module, photosProvider.get());
    }

    public static LinearLayoutManager provideLayoutManagerChecked(GalleryModule module, UserGalleryFragment userGalleryFragment) {
        LinearLayoutManager layoutManager = module.provideLayoutManager(userGalleryFragment);
        dagger.internal.Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
        return (LinearLayoutManager) layoutManager;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(this.module, this.photosProvider);
    }
}
