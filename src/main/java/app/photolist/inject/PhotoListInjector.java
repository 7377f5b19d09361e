/*
 * Writes a GalleryViewModelFactory, a LinearLayoutManager and a GalleryRowAdapter straight into
 * fields of a UserGalleryFragment through three static setters. injectMembers itself assigns
 * nothing.
 */
package app.photolist.inject;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.gallery.adapter.GalleryRowAdapter;
import app.gallery.viewmodel.factory.GalleryViewModelFactory;

public final class PhotoListInjector implements dagger.MembersInjector<UserGalleryFragment> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UserGalleryFragment instance) {
    }

    /**
     * Each setter overwrites its field without a null check, so any value passed, null included,
     * ends up on the fragment.
     */
    public static void setViewModelFactory(UserGalleryFragment instance, GalleryViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void setLinearLayoutManager(UserGalleryFragment instance, LinearLayoutManager layoutManager) {
        instance.linearLayoutManager = layoutManager;
    }

    public static void setAdapter(UserGalleryFragment instance, GalleryRowAdapter adapter) {
        instance.adapter = adapter;
    }
}
