/*
 * Sets dependencies on a UserMapsFragment one field at a time. Each static method takes the
 * fragment and one value and writes that value to a single field, overwriting whatever was there.
 * injectMembers has an empty body, so the fields are filled only when the static methods are
 * called.
 */
package app.core.features.user_map.views;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ixrivel.dialog.RequestingPhotoshootDialog;
import app.ixrivel.dialog.PhotoshootFinishedDialog;
import app.ixrivel.dialog.UserMapsFragment;
import app.ixrivel.viewmodel.IxrivelViewModelFactory;
import app.partner.ui.PartnerBottomSheet;
import com.galrolin.common.rx.AppSchedulers;
import partners.ui.PartnersAdapter;

import dagger.MembersInjector;

/**
 * Assigns UserMapsFragment's fields directly, with no null checks. The requesting-photoshoot dialog
 * is the fragment's RequestingPhotoshootDialog and the photoshoot-finished dialog its PhotoshootFinishedDialog.
 */
public final class UserMapsFragment_MembersInjector implements MembersInjector<UserMapsFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(UserMapsFragment instance) {
  }

  /**
   * The value lands in the fragment's field named factory, not viewModelFactory.
   */
  public static void injectViewModelFactory(UserMapsFragment instance, IxrivelViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectAdapter(UserMapsFragment instance, PartnersAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(UserMapsFragment instance, LinearLayoutManager layoutManager) {
    instance.linearLayoutManager = layoutManager;
  }

  /**
   * Stored in the fragment's field under the parameter's own name, schedulersFacade.
   */
  public static void injectSchedulers(UserMapsFragment instance, AppSchedulers schedulersFacade) {
    instance.schedulersFacade = schedulersFacade;
  }

  public static void injectRequestPhotoShootDialog(UserMapsFragment instance, RequestingPhotoshootDialog requestPhotoShootDialog) {
    instance.requestPhotoShootDialog = requestPhotoShootDialog;
  }

  public static void injectPhotoShootIsFinishedDialog(UserMapsFragment instance, PhotoshootFinishedDialog photoShootIsFinishedDialog) {
    instance.photoShootIsFinishedDialog = photoShootIsFinishedDialog;
  }

  /**
   * Typed as a plain AlertDialog; PermissionDialogFactory yields a value of that type from the
   * module's createPermissionDialog.
   */
  public static void injectLocationMissingPermissionDialog(UserMapsFragment instance, AlertDialog dialog) {
    instance.locationMissingPermissionDialog = dialog;
  }

  /**
   * Replacing the field does not dismiss a sheet set earlier; this field simply stops referring to
   * the old one.
   */
  public static void injectPartnerDetailsBottomSheetDialog(UserMapsFragment instance, PartnerBottomSheet bottomSheet) {
    instance.partnerDetailsBottomSheetDialog = bottomSheet;
  }
}
