/*
 * Fills a PhotographerMainMapFragment's dependencies by writing straight into its fields, one
 * static method per field. injectMembers changes nothing on the instance, so a caller must invoke
 * each static inject method itself. A field that is never injected keeps whatever value the
 * fragment gave it. The methods only assign, with no null check and no required order, so a second
 * call for the same field replaces the earlier value.
 */
package app.location.event;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;

import partners.ui.PartnersAdapter;
import app.partner.ui.PartnerBottomSheet;
import app.ixrivel.factory.IxrivelMainViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import dagger.MembersInjector;

public final class PhotographerMainMapFragmentInjector implements MembersInjector<PhotographerMainMapFragment> {

    public PhotographerMainMapFragmentInjector() {}

    // Members are injected through the static methods below.
    @Override
    public void injectMembers(PhotographerMainMapFragment instance) {
    }

    /**
     * Writing the field directly works only while the fragment's fields are not private and stay
     * visible from this package.
     */
    public static void injectViewModelFactory(PhotographerMainMapFragment fragment, IxrivelMainViewModelFactory viewModelFactory){
        fragment.viewModelFactory = viewModelFactory;
    }


    public static void injectAdapter(PhotographerMainMapFragment fragment,PartnersAdapter adapter) {
        fragment.adapter = adapter;
    }
    public static void injectLayoutManager(PhotographerMainMapFragment fragment, LinearLayoutManager linearLayoutManager){
        fragment.linearLayoutManager = linearLayoutManager;
    }

    public static void injectSchedulersFacade(PhotographerMainMapFragment fragment, AppSchedulers schedulersFacade ) {
        fragment.schedulersFacade =schedulersFacade;
    }
    /**
     * AlertDialog is written with its full package name rather than imported.
     */
    public static void injectLocationMissingPermissionDialog(PhotographerMainMapFragment fragment, androidx.appcompat.app.AlertDialog locationMissingPermissionDialog) {
        fragment.locationMissingPermissionDialog = locationMissingPermissionDialog;
    }

    public static void injectIxrivelRequestDialog(PhotographerMainMapFragment fragment, IxrivelRequestDialog ixrivelRequestDialog) {
        fragment.ixrivelRequestDialog = ixrivelRequestDialog;
    }

    public static void injectPartnerDetailsBottomSheetDialog(PhotographerMainMapFragment fragment, PartnerBottomSheet partnerDetailsBottomSheetDialog ){
        fragment.partnerDetailsBottomSheetDialog = partnerDetailsBottomSheetDialog;
    }

    /**
     * The player is stored exactly as passed in; nothing here prepares, starts or releases it.
     */
    public static void injectMediaPlayer(PhotographerMainMapFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
    }



}
