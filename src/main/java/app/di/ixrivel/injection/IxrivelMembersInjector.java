/*
 * Writes the gallery fragment's layout manager, view-model factory and adapter fields directly
 * through three static methods. injectMembers sets nothing, so a caller must invoke each static
 * method to fill the fragment.
 */
package app.di.ixrivel.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photographer.gallery.viewmodel.factory.PhotographerGalleryViewModelFactory;
import dagger.MembersInjector;
import photographer.gallery.adapter.GalleryRowAdapter;

public final class IxrivelMembersInjector implements MembersInjector<PhotographerGalleryFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(PhotographerGalleryFragment instance) {
  }

  public static void injectLayoutManager(PhotographerGalleryFragment fragment,
      LinearLayoutManager layoutManager) {
    // The direct field write compiles because the fragment is in this package and the field is not
    // private.
    fragment.linearLayoutManager = layoutManager;
  }

  public static void injectGalleryViewModelFactory(PhotographerGalleryFragment fragment,
      PhotographerGalleryViewModelFactory viewModelFactory) {
    fragment.factory = viewModelFactory;
  }

  public static void injectAdapter(PhotographerGalleryFragment fragment, GalleryRowAdapter adapter) {
    fragment.adapter = adapter;
  }
}
