/*
 * Supplies a LinearLayoutManager for the gallery screen by handing the UserGalleryFragment from
 * fragmentProvider to GalleryModule.provideLayoutManager. get() routes through the static
 * provideLayoutManager, which resolves the fragment, and then through provideLayoutManagerChecked,
 * which calls the module and fails with a NullPointerException if it returned null. The provider
 * must be able to yield the fragment whenever get() runs, because the fragment is fetched at that
 * moment rather than at construction.
 */
package app.gallery.di2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photolist.inject.UserGalleryFragment;

public final class LayoutManagerFactory implements dagger.internal.Factory<LinearLayoutManager> {
    private final GalleryModule module;
    /**
     * fragmentProvider yields the UserGalleryFragment itself, which is handed to the module's
     * provideLayoutManager.
     */
    private final javax.inject.Provider<UserGalleryFragment> fragmentProvider;

    public LayoutManagerFactory(GalleryModule module, javax.inject.Provider<UserGalleryFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static LayoutManagerFactory create(GalleryModule module, javax.inject.Provider<UserGalleryFragment> fragmentProvider) {
        return new LayoutManagerFactory(module, fragmentProvider);
    }

    /**
     * fragmentProvider.get() runs on every call, so each request asks for the fragment again.
     */
    public static LinearLayoutManager provideLayoutManager(GalleryModule module, javax.inject.Provider<UserGalleryFragment> fragmentProvider) {
        return provideLayoutManagerChecked(module, fragmentProvider.get());
    }

    public static LinearLayoutManager provideLayoutManagerChecked(GalleryModule module, UserGalleryFragment userGalleryFragment) {
        LinearLayoutManager layoutManager = module.provideLayoutManager(userGalleryFragment);
        // A null from the module stops here, before any consumer receives it.
        dagger.internal.Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
        return layoutManager;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(this.module, this.fragmentProvider);
    }
}
