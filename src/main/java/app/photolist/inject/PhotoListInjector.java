package app.photolist.inject;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.gallery.adapter.GalleryRowAdapter;
import app.gallery.viewmodel.factory.GalleryViewModelFactory;

/**
 * Static setters that store the given value in the fragment's field as is, null included. Each one
 * replaces any earlier value.
 */
public final class PhotoListInjector implements d.b_2<UserGalleryFragment> {
    public static void setViewModelFactory(UserGalleryFragment instance, GalleryViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }

    public static void setLinearLayoutManager(UserGalleryFragment instance, LinearLayoutManager layoutManager) {
        instance.linearLayoutManager = layoutManager;
    }

    public static void setAdapter(UserGalleryFragment instance, GalleryRowAdapter adapter) {
        instance.adapter = adapter;
    }
}
