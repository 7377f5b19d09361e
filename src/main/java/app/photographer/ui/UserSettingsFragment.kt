/*
 * Hosts the user settings list and reacts to two sources: row clicks coming from the injected
 * SettingsAdapter, and states pushed by UserMainSettingsViewModel through LiveData. Rows open the
 * profile, web pages or the switch dialog, or ask the view model to invite friends. Each state
 * status is mapped to navigation, the loader, list subtitles, a share sheet or an error snackbar.
 * Dependencies are injected in onAttach and the view model is created in onCreate; the list is
 * wired in onViewCreated because it needs the inflated view. Moving on to a photographer screen
 * stops UpdateUserLocationForegroundService if it runs and finishes the host activity.
 */
package app.photographer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.settings.adapter2.SettingsAdapter
import app.usermain.settings.state.UserMainSettingsState
import app.photographer.events.UserMainSettingsStateType
import app.usermain.settings.viewmodel.UserMainSettingsViewModel
import app.usermain.settings.viewmodel.factory.UserMainSettingsViewModelFactory
import com.galrolin.R
import com.galrolin.common.extensions.isServiceRunning
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.extensions.stopService
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService
import com.galrolin.features.photographer_main.views.startPhotographerMainActivity
import com.galrolin.features.photographer_waiting_list.views.startPhotographerWaitingListActivity
import com.galrolin.features.user_edit_personal_data.views.startUserEditPersonalDataActivity
import javax.inject.Inject

class UserSettingsFragment : Fragment() {
    /**
     * Set in onCreate; any row click or state handling that runs before that would hit an
     * uninitialized lateinit.
     */
    private lateinit var viewModel: UserMainSettingsViewModel

    @Inject
    lateinit var factory: UserMainSettingsViewModelFactory

    /**
     * The same dialog instance is shown on every switch request for the life of this fragment.
     */
    @Inject
    lateinit var switchToPhotographerDialog: SwitchToPhotographerDialog

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var adapter: SettingsAdapter

    /**
     * A row type that is not matched here does nothing when clicked.
     */
    private fun handleRowClick(rowType: SettingsRecyclerViewRowType) {
        when (rowType) {
            SettingsRecyclerViewRowType.MY_PROFILE -> openMyProfile()
            SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER -> showSwitchToPhotographerDialog()
            SettingsRecyclerViewRowType.EXPLORE_PARTNERS -> openExploreWebsite()
            SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS -> openTermsAndConditions()
            SettingsRecyclerViewRowType.INVITE_FRIENDS -> requestInviteFriends()
        }
    }

    private fun openTermsAndConditions() {
        context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/terms-and-conditions")))
    }

    /**
     * The next screen is started before the host activity finishes, so the user lands there and
     * cannot go back to settings.
     */
    private fun navigateToPhotographerWaitingList() {
        context!!.startActivity(context!!.startPhotographerWaitingListActivity())
        if (isServiceRunning(UpdateUserLocationForegroundService::class.java)) {
            stopService(UpdateUserLocationForegroundService::class.java)
        }
        activity!!.finish()
    }

    private fun navigateToPhotographerMain() {
        context!!.startActivity(context!!.startPhotographerMainActivity())
        if (isServiceRunning(UpdateUserLocationForegroundService::class.java)) {
            stopService(UpdateUserLocationForegroundService::class.java)
        }
        activity!!.finish()
    }

    private fun openMyProfile() {
        // ignored while the location update service is running
        if (!isServiceRunning(UpdateUserLocationForegroundService::class.java)) {
            context!!.startActivity(context!!.startUserEditPersonalDataActivity())
        }
    }


    /**
     * Nothing in this fragment hides the loader after navigation states, since both navigation
     * paths finish the activity.
     */
    private fun showLoader() {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
    }

    /**
     * The result comes back later as an ON_INVITE_FRIENDS state carrying the email to share.
     */
    private fun requestInviteFriends() {
        viewModel.inviteFriends()
    }

    private fun openExploreWebsite() {
        context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example")))
    }

    private fun showSwitchToPhotographerDialog() {
        // ignored while the location update service is running
        if (isServiceRunning(UpdateUserLocationForegroundService::class.java)) {
            return
        }

        switchToPhotographerDialog.show()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory and the other fields are already set
        // when onCreate reads factory.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned when the fragment
        // is recreated after a configuration change.
        viewModel = ViewModelProviders.of(this, factory).get(UserMainSettingsViewModel::class.java)

        // LiveData hands its latest state to a new observer, so after recreation the last status,
        // for example LOADING, is handled again.
        viewModel.data.observe(this, Observer { state -> handleViewState(state) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_user_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupHeader also attaches the layout manager and adapter. The click listener is set
        // right after that.
        setupHeader()
        bindRowClickListener()
    }

    override fun onDestroyView() {
        // The injected layout manager outlives this view: free it for the next view's list.
        requireView().findViewById<RecyclerView>(ResourceIds.settingsRecyclerView).layoutManager = null
        super.onDestroyView()
    }

    /**
     * Each status drives exactly one UI action; the loader is hidden again by the error and
     * invite handlers.
     */
    private fun handleViewState(viewState: UserMainSettingsState) {
        when (viewState.status) {
            UserMainSettingsStateType.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY -> {
                navigateToPhotographerMain()
            }
            UserMainSettingsStateType.ON_NUMBER_OF_FREE_PHOTOSESSIONS_FETCHED -> {
                // A fetched count of 3 is passed with resources to adapter.updateSubtitles; a null
                // count leaves the subtitles as they were.
                showFreeIxrivelCount(viewState.freePhotosessionsCount)
            }
            UserMainSettingsStateType.ON_INVITE_FRIENDS -> {
                shareInvite(viewState.email)
            }
            UserMainSettingsStateType.ON_ERROR -> showError(viewState.error)
            UserMainSettingsStateType.NAVIGATE_TO_PHOTOGRAPHER_WAITING_CONFIRMATION_ACTIVITY -> {
                navigateToPhotographerWaitingList()
            }
            UserMainSettingsStateType.LOADING -> {
                showLoader()
            }
        }
    }

    private fun showFreeIxrivelCount(count: Int?) {
        if (count != null) {
            adapter.updateSubtitles(count, resources)
        }
    }

    private fun shareInvite(email: String?) {
        // The loader is hidden before the null check, so a null email still clears it but opens no
        // share sheet.
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE

        if (email != null) {
            // The invite text is filled from a format string with the email and a store link built
            // from the host activity's package name.
            val text = resources.getString(R.string.invite_firends_message, email, "https://play.google.com/store/apps/details?id=${activity!!.packageName}")

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // The chooser is titled with the app name and lets the user pick the sharing app each
            // time.
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.app_name)))
        }
    }

    private fun showError(error: Throwable?) {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        showSnackbarOnError(error)
    }

    private fun bindRowClickListener() {
        // The lambda captures this fragment, and it is reassigned on each view creation because
        // the adapter outlives the view.
        adapter.listener = { rowType -> handleRowClick(rowType) }
    }

    private fun setupHeader() {
        requireView().findViewById<View>(ResourceIds.userSettingsTitleLayout)
                .findViewById<TextView>(ResourceIds.titleTextView)
                .apply { text = getString(R.string.user_main_settings_fragment_title) }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.settingsRecyclerView).apply {
            // The same injected manager is reused across view recreations; this assignment relies
            // on onDestroyView having detached it from the previous RecyclerView.
            layoutManager = linearLayoutManager
        }
        requireView().findViewById<RecyclerView>(ResourceIds.settingsRecyclerView).apply {
            adapter = this@UserSettingsFragment.adapter
        }
    }
}
