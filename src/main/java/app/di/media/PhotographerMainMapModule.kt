/*
 * Builds the objects that the photographer map screen uses: a view model factory wired with use
 * cases, a ringtone player, a location-permission dialog, a partner bottom sheet and list, a
 * location client and a full-screen request dialog. Most providers read the context or host
 * activity of the PhotographerMainMapFragment passed in, so they must be called while that
 * fragment is attached to a PhotographerMainActivity. The never-ask-again dialog's only button is
 * wired to SettingsClickListener, which sends the user to this app's system settings page.
 */
package app.di.media

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.RegistrationPrefs
import app.partner.ui.PartnerBottomSheet
import app.location.event.PhotographerMainMapFragment
import app.location.event.IxrivelRequestDialog
import app.ixrivel.factory.IxrivelMainViewModelFactory
import app.photographer.status.CurrentIxrivelStatusUseCase
import app.photographer.status.IxrivelStatusProvider
import app.ixrivel.status.LocationTracker
import app.ixrivel.status.PartnerListLoader
import app.ixrivel.status.IxrivelCanceller
import app.ixrivel.status.UpdateIxrivelUseCase
import partners.ui.PartnersAdapter
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import com.google.android.gms.location.LocationServices
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.data.models.rows.PartnersRow
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class PhotographerMainMapModule  {
    /**
     * Each call gives the new factory its own fresh MutableLiveData and CompositeDisposable, so
     * two factories built here never share observed data or subscriptions.
     */
    fun provideViewModelFactory(
        getUserUseCase: GetUserUseCase,
        updateUserUseCase: UserProfileRepository,
        schedulersFacade: AppSchedulers,
        rxBus: EventBus,
        sharedPreferencesHelper: RegistrationPrefs,
        getUserLocationUseCase: LocationTracker,
        getPartnersUseCase: PartnerListLoader,
        currentIxrivelStatusUseCase: CurrentIxrivelStatusUseCase,
        observeCurrentIxrivelUseCase: IxrivelStatusProvider,
        updateIxrivelUseCase: UpdateIxrivelUseCase,
        cancelIxrivelUseCase: IxrivelCanceller
    ): IxrivelMainViewModelFactory {
        return IxrivelMainViewModelFactory(
            cancelIxrivelUseCase = cancelIxrivelUseCase,
            updateIxrivelUseCase = updateIxrivelUseCase,
            currentIxrivelStatusUseCase = currentIxrivelStatusUseCase,
            observeCurrentIxrivelUseCase = observeCurrentIxrivelUseCase,
            getUserUseCase = getUserUseCase,
            updateUserUseCase = updateUserUseCase,
            rxBus = rxBus,
            getPartnersUseCase = getPartnersUseCase,
            getUserLocationUseCase = getUserLocationUseCase,
            sharedPreferencesHelper = sharedPreferencesHelper,
            data = MutableLiveData(),
            schedulersFacade = schedulersFacade,
            disposables = CompositeDisposable()
        )
    }

    /**
     * MediaPlayer.create returns a player that is already prepared from the raw resource, or null
     * if it cannot be created.
     */
    fun provideRingtonePlayer(fragment: PhotographerMainMapFragment) =
        MediaPlayer.create(fragment.requireContext(), R.raw.galrolin_ring)

    /**
     * The dialog is built but not shown; the caller decides when to show it.
     */
    fun provideNeverAskAgainDialog(photographerMapsFragment: PhotographerMainMapFragment): AlertDialog {
        val builder = AlertDialog.Builder(photographerMapsFragment.context!!)
        builder.setMessage(photographerMapsFragment.getString(R.string.location_permission_never_ask_again_dialog_text))
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the settings button is the only way out.
        builder.setCancelable(false)
        builder.setPositiveButton(
            photographerMapsFragment.getString(R.string.location_permission_never_ask_again_dialog_button),
            SettingsClickListener(photographerMapsFragment)
        )
        return builder.create()
    }

    fun providePartnerBottomSheet(photographerMapsFragment: PhotographerMainMapFragment) =
        PartnerBottomSheet(context = photographerMapsFragment.requireContext())

    fun provideFusedLocationClient(photographerMapsFragment: PhotographerMainMapFragment) =
        LocationServices.getFusedLocationProviderClient(photographerMapsFragment.activity as AppCompatActivity)

    fun providePartnersAdapter(
        schedulersFacade: AppSchedulers
    ) = PartnersAdapter(
        ArrayList<PartnersRow>(),
        Resources.getSystem().displayMetrics,
        schedulersFacade
    )

    /**
     * Horizontal and not reversed, so items run left to right in adapter order.
     */
    fun provideHorizontalLayoutManager(context: Context) =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    fun provideRequestDialog(
        photographerMapsFragment: PhotographerMainMapFragment,
        rxBus: EventBus
    ) = IxrivelRequestDialog(
        photographerMapsFragment.activity!! as PhotographerMainActivity,
        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
        rxBus,
        Picasso.get()
    ).apply {
        // Android only accepts requestWindowFeature before content is set, so this must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ixrivel_request_view)
        val alertDialogWindow: Window? = window
        val layoutParams: WindowManager.LayoutParams? = alertDialogWindow?.attributes
        // Centres the dialog window; the safe calls make every window change a no-op when the
        // dialog has no window.
        layoutParams?.gravity = Gravity.CENTER
        if (layoutParams != null) {
            // OR-ing adds blur-behind while keeping any flags the window already had.
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        }
        // Writing the attributes back is what makes the window apply the changed gravity and
        // flags.
        alertDialogWindow?.attributes = layoutParams
        // Stretches the window to fill the screen in both directions, matching the translucent
        // full-screen theme.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    // Opens the system settings page of this app so the user can grant the location permission.
    class SettingsClickListener(
        private val photographerMapsFragment: PhotographerMainMapFragment
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // The intent is started with its own task flag, so the settings screen opens in a
            // separate task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A "package" URI carrying this app's package name tells the settings screen which
            // app's details page to open.
            intent.data = Uri.fromParts(
                "package",
                (photographerMapsFragment.activity as PhotographerMainActivity).packageName,
                null
            )
            photographerMapsFragment.startActivity(intent)
        }
    }
}
