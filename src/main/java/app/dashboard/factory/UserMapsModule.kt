/*
 * Builds the objects the user map screen needs: a fused location client, a settings-prompt dialog,
 * full-screen photoshoot dialogs, a partner bottom sheet, a view model factory, a partner adapter
 * and a horizontal layout manager. The module keeps no state, and every call returns a new
 * instance. Most builders read the fragment's activity or context and use `!!` or casts, so they
 * throw unless the fragment is attached to a UserMainActivity. The permission dialog hands its
 * button to SettingsClickListener, which opens this app's system settings page.
 */
package app.dashboard.factory

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.RegistrationPrefs
import usecase.AcceptInvitationUseCase
import app.partner.ui.PartnerBottomSheet
import app.ixrivel.dialog.RequestingPhotoshootDialog
import app.ixrivel.dialog.PhotoshootFinishedDialog
import app.ixrivel.dialog.UserMapsFragment
import app.ixrivel.viewmodel.IxrivelViewModelFactory
import app.ixrivel.status.LocationTracker
import app.ixrivel.status.PartnerListLoader
import app.ixrivel.status.IxrivelCanceller
import app.ixrivel.status.IxrivelCoordinator
import app.ixrivel.status.IxrivelStatusProvider
import app.ixrivel.status.UpdateIxrivelUseCase
import partners.ui.PartnersAdapter
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import com.google.android.gms.location.LocationServices
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.features.user_main.views.UserMainActivity
import io.reactivex.disposables.CompositeDisposable

class UserMapsModule {


    /**
     * The `as` cast throws if the fragment has no activity yet, because null cannot be cast to the
     * non-null type.
     */
    fun createLocationClient(userMapsFragment: UserMapsFragment) = LocationServices.getFusedLocationProviderClient(userMapsFragment.activity as AppCompatActivity)

    /**
     * The dialog cannot be dismissed by back or outside touch, so the button is the only way out.
     * That button leads to settings.
     */
    fun createPermissionDialog(userMapsFragment: UserMapsFragment) =
        AlertDialog.Builder(userMapsFragment.context!!).apply {
            setMessage(userMapsFragment.getString(R.string.location_permission_never_ask_again_dialog_text))
            setCancelable(false)
            setPositiveButton(userMapsFragment.getString(R.string.location_permission_never_ask_again_dialog_button), SettingsClickListener(userMapsFragment))
        }.create()

    /**
     * requireContext throws if the fragment has no context yet.
     */
    fun createPartnerBottomSheet(userMapsFragment: UserMapsFragment) = PartnerBottomSheet(userMapsFragment.requireContext())

    /**
     * The translucent full-screen theme and the MATCH_PARENT layout below make the dialog cover
     * the whole screen.
     */
    fun createPhotoshootFinishedDialog(userMapsFragment: UserMapsFragment) =
        PhotoshootFinishedDialog(userMapsFragment.activity!! as UserMainActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).apply {
            // Android requires requestWindowFeature to run before setContentView, so these two
            // lines must stay in this order.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.photoshoot_finished_view)
            val dialogWindow = window
            val params = dialogWindow?.attributes
            params?.gravity = Gravity.CENTER
            // The flag is ORed in so the window's existing flags are kept.
            params?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND }
            // The edited params are assigned back so the window applies the new gravity and flag.
            dialogWindow?.attributes = params
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    /**
     * This is the same window setup as the finished dialog, with the event bus passed in for the
     * dialog's own use.
     */
    fun createRequestingPhotoshootDialog(userMapsFragment: UserMapsFragment, rxBus: EventBus) =
        RequestingPhotoshootDialog(userMapsFragment.activity!! as UserMainActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, rxBus).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.requesting_photoshoot_view)
            val dialogWindow = window
            val params = dialogWindow?.attributes
            params?.gravity = Gravity.CENTER
            params?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND }
            dialogWindow?.attributes = params
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    /**
     * The constructor takes arguments by position, and sharedPreferencesHelper goes before
     * schedulersFacade, unlike the parameter list here. A fresh MutableLiveData is created on every call.
     */
    fun createIxrivelViewModelFactory(
        getUserUseCase: GetUserUseCase,
        updateUserUseCase: UserProfileRepository,
        acceptInvitationUseCase: AcceptInvitationUseCase,
        updateIxrivelUseCase: UpdateIxrivelUseCase,
        cancelIxrivelUseCase: IxrivelCanceller,
        observeCurrentIxrivelUseCase: IxrivelStatusProvider,
        rxBus: EventBus,
        createIxrivelUseCase: IxrivelCoordinator,
        getPartnersUseCase: PartnerListLoader,
        getUserLocationUseCase: LocationTracker,
        schedulersFacade: AppSchedulers,
        compositeDisposable: CompositeDisposable,
        sharedPreferencesHelper: RegistrationPrefs
    ): IxrivelViewModelFactory =
        IxrivelViewModelFactory(
            getUserUseCase,
            updateUserUseCase,
            acceptInvitationUseCase,
            updateIxrivelUseCase,
            cancelIxrivelUseCase,
            observeCurrentIxrivelUseCase,
            rxBus,
            createIxrivelUseCase,
            getPartnersUseCase,
            getUserLocationUseCase,
            sharedPreferencesHelper,
            schedulersFacade,
            MutableLiveData(),
            compositeDisposable
        )

    /**
     * The adapter starts with an empty list and takes system-wide display metrics from
     * Resources.getSystem rather than the fragment's resources.
     */
    fun createPartnersAdapter(schedulersFacade: AppSchedulers) = PartnersAdapter(arrayListOf(), Resources.getSystem().displayMetrics, schedulersFacade)

    /**
     * The `false` argument keeps items in normal, unreversed order.
     */
    fun createHorizontalLayoutManager(context: Context) = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * The listener holds the fragment so it can read the package name and launch the settings
     * screen when the button is pressed.
     */
    private class SettingsClickListener(private val userMapsFragment: UserMapsFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // FLAG_ACTIVITY_NEW_TASK opens the settings page as its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // This builds a URI of the form package:<packageName>. The cast throws if the activity
            // is null or is not a UserMainActivity.
            intent.data = Uri.fromParts("package", (userMapsFragment.activity as UserMainActivity).packageName, null)
            userMapsFragment.startActivity(intent)
        }
    }
}
