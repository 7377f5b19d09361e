/*
 * Shows the photographer settings list, sends each row tap to a screen, an external link, a dialog
 * or a view-model call, and renders the view model's states. Dagger fills the injected fields in
 * onAttach. onCreate then builds the view model through the injected factory and starts observing
 * its LiveData, and onViewCreated wires the title, the RecyclerView and the adapter's row
 * listener. LOADING shows a loader view, which the error and invite states hide again, and the
 * user-main state hands off to the user activity and closes this one.
 */
package app.settings.ui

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
import app.settings.adapter.SettingsAdapter
import photographer.settings.state.SettingsViewState
import photographer.settings.state.type.SettingsStateType
import app.settings.viewmodel.PhotographerSettingsFragmentViewModel
import photographer.settings.viewmodel.factory.PhotographerSettingsViewModelFactory
import com.galrolin.R
import com.galrolin.common.extensions.isServiceRunning
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.extensions.stopService
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService
import com.galrolin.features.user_edit_personal_data.views.startUserEditPersonalDataActivity
import com.galrolin.features.user_main.views.startUserMainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PhotographerSettingsFragment : Fragment() {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var adapter: SettingsAdapter

    @Inject
    lateinit var switchToUserDialog: SwitchToUserDialog

    @Inject
    lateinit var factory: PhotographerSettingsViewModelFactory

    private lateinit var viewModel: PhotographerSettingsFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photographer_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupAdapter()
    }

    private fun setupAdapter() {
        // The adapter calls this with the tapped row's type, and onRowSelected picks the action.
        adapter.listener = { rowType -> onRowSelected(rowType) }
    }

    private fun setupTitle() {
        requireView().findViewById<View>(ResourceIds.photographerSettingsTitleLayout)
            .findViewById<TextView>(ResourceIds.titleTextView)
            .text = getString(R.string.user_main_settings_fragment_title)
        // The list is set up from here, so it already has its layout manager and adapter when
        // setupAdapter attaches the listener in onViewCreated.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.settingsRecyclerView).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.settingsRecyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        // The injected layout manager outlives this view: free it for the next view's list.
        requireView().findViewById<RecyclerView>(ResourceIds.settingsRecyclerView).layoutManager = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection must come before onCreate, which reads factory. Placing it ahead of
        // super.onAttach means the fields are set before any base-class code in onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, factory)
            .get(PhotographerSettingsFragmentViewModel::class.java)
        // The fragment, not its view, is the lifecycle owner here, so updates arrive from onStart
        // until the fragment is destroyed.
        viewModel.data.observe(this, Observer { state ->
            renderState(state)
        })
    }

    private fun renderState(state: SettingsViewState) {
        // Each state type maps to one UI action. Only LOADING leaves the loader visible, and
        // NAVIGATE_TO_USER_MAIN_ACTIVITY leaves this screen.
        when (state.type) {
            SettingsStateType.LOADING -> showLoader()
            SettingsStateType.ON_INVITE_FRIENDS_TAPPED -> shareInvite(state.email)
            SettingsStateType.ON_ERROR -> showError(state.error)
            SettingsStateType.NAVIGATE_TO_USER_MAIN_ACTIVITY -> openUserMain()
        }
    }

    private fun showError(error: Throwable?) {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        showSnackbarOnError(error)
    }

    private fun openEditPersonalData() {
        context!!.startActivity(context!!.startUserEditPersonalDataActivity())
    }

    private fun openTermsAndConditions() {
        context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://photoapp.example/terms-and-conditions")))
    }

    private fun openHomepage() {
        context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://photoapp.example")))
    }

    private fun onRowSelected(rowType: SettingsRecyclerViewRowType) {
        when (rowType) {
            // The module's list supplies MY_PROFILE, BECOME_PHOTOGRAPHER and TERMS_AND_CONDITIONS
            // rows. INVITE_FRIENDS asks the view model for the user, and the reply comes back
            // later as a state.
            SettingsRecyclerViewRowType.MY_PROFILE -> openEditPersonalData()
            SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER -> showSwitchToUserDialog()
            SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS -> openTermsAndConditions()
            SettingsRecyclerViewRowType.EXPLORE_PARTNERS -> openHomepage()
            SettingsRecyclerViewRowType.INVITE_FRIENDS -> loadUser()
        }
    }

    private fun showSwitchToUserDialog() {
        // The dialog is built once, at injection, and the same instance is shown on every tap.
        switchToUserDialog.show()
    }

    private fun shareInvite(email: String?) {
        // The loader is hidden first, so a null email, which skips sharing, still clears it.
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        email?.let {
            // The message template gets the email and a Play Store link built from this app's
            // package name. For example, package a.b gives ...details?id=a.b.
            val text = resources.getString(
                R.string.invite_firends_message,
                email,
                "https://play.google.com/store/apps/details?id=${activity!!.packageName}"
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // A chooser titled with the app name lets the user pick where to send the plain-text
            // message.
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.app_name)))
        }
    }

    private fun loadUser() {
        viewModel.loadUser()
    }

    private fun showLoader() {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
    }

    private fun openUserMain() {
        context!!.startActivity(context!!.startUserMainActivity())
        // The location service is stopped only if it is running. Finishing the host activity
        // afterwards keeps back navigation from returning to it.
        if (isServiceRunning(UpdatePhotographerLocationForegroundService::class.java)) {
            stopService(UpdatePhotographerLocationForegroundService::class.java)
        }
        activity!!.finish()
    }
}
