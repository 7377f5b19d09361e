/*
 * Writes injected objects straight into UserIxrivelGalleryFragment fields through static methods,
 * one field per method. No method checks for null or reads the fragment's current value.
 */
package app.core.features.user_gallery.views;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.gallery.adapter2.PhotoGalleryAdapter;
import com.galrolin.common.rx.AppSchedulers;
import user.ixrivel.detail.factory.IxrivelDetailViewModelFactory;
import user.ixrivel.gallery.views.UserIxrivelGalleryFragment;

import dagger.MembersInjector;

/**
 * Assigns UserIxrivelGalleryFragment's fields directly, with no null checks.
 */
public final class UserIxrivelGalleryFragment_MembersInjector implements MembersInjector<UserIxrivelGalleryFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(UserIxrivelGalleryFragment instance) {
  }

  /**
   * The target field is named factory, not viewModelFactory.
   */
  public static void injectViewModelFactory(UserIxrivelGalleryFragment instance, IxrivelDetailViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Writes the schedulers into the fragment's schedulersFacade field.
   */
  public static void injectSchedulers(UserIxrivelGalleryFragment instance, AppSchedulers schedulersFacade) {
    instance.schedulersFacade = schedulersFacade;
  }

  /**
   * Writes to staggeredGridLayoutManager, so renaming that field means changing this assignment
   * too.
   */
  public static void injectLayoutManager(UserIxrivelGalleryFragment instance, StaggeredGridLayoutManager layoutManager) {
    instance.staggeredGridLayoutManager = layoutManager;
  }

  /**
   * Assigns the adapter as given.
   */
  public static void injectAdapter(UserIxrivelGalleryFragment instance, PhotoGalleryAdapter adapter) {
    instance.adapter = adapter;
  }
}
