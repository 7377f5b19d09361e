/*
 * Fills the gallery fragment's injected fields through four static setters, each assigning its
 * argument to one field without checks. injectMembers has an empty body, so it sets nothing. A
 * caller has to invoke the setters, and any setter it skips leaves that field holding whatever the
 * fragment already had.
 */
package app.gallery.injection;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ixrivel.gallery.adapter.GalleryAdapter;
import app.ixrivel.gallery.viewmodel.IxriVelGalleryViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

public final class GalleryMembersInjector implements MembersInjector<IxriVelGalleryFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(IxriVelGalleryFragment instance) {
  }

  public static void setViewModelFactory(IxriVelGalleryFragment instance,
      IxriVelGalleryViewModelFactory viewModelFactory) {
    // The view model factory is stored in the fragment field named factory.
    instance.factory = viewModelFactory;
  }

  public static void setSchedulersFacade(IxriVelGalleryFragment instance,
      AppSchedulers schedulersFacade) {
    instance.schedulersFacade = schedulersFacade;
  }

  public static void setStaggeredGridLayoutManager(IxriVelGalleryFragment instance,
      StaggeredGridLayoutManager staggeredGridLayoutManager) {
    instance.staggeredGridLayoutManager = staggeredGridLayoutManager;
  }

  public static void setAdapter(IxriVelGalleryFragment instance, GalleryAdapter adapter) {
    instance.adapter = adapter;
  }
}
