package app.gallery.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photolist.inject.UserGalleryFragment;

public final class LayoutManagerFactory implements d.c.b_2<LinearLayoutManager> {
    private final GalleryModule module;
    /**
     * photosProvider yields the UserGalleryFragment itself, which is handed to the module's
     * provideLayoutManager.
     */
    private final f.a.a_2<UserGalleryFragment> photosProvider;

    public LayoutManagerFactory(GalleryModule module, f.a.a_2<UserGalleryFragment> photosProvider) {
        this.module = module;
        this.photosProvider = photosProvider;
    }

    public static LayoutManagerFactory create(GalleryModule module, f.a.a_2<UserGalleryFragment> photosProvider) {
        return new LayoutManagerFactory(module, photosProvider);
    }

    /**
     * photosProvider.get() runs on every call, so each request asks for the fragment again.
     */
    public static LinearLayoutManager provideLayoutManager(GalleryModule module, f.a.a_2<UserGalleryFragment> photosProvider) {
        return provideLayoutManagerChecked(module, photosProvider.get());
    }

    public static LinearLayoutManager provideLayoutManagerChecked(GalleryModule module, UserGalleryFragment userGalleryFragment) {
        LinearLayoutManager layoutManager = module.provideLayoutManager(userGalleryFragment);
        d.c.d_2.a(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
        return (LinearLayoutManager) layoutManager;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(this.module, this.photosProvider);
    }
}
