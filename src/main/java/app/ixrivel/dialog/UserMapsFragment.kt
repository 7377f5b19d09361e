/*
 * Drives a map screen where the user requests a photoshoot, sees the request's status and browses
 * a partner list, all driven by states from IxrivelViewModel. While the fragment is resumed, it
 * observes the view model's LiveData, and handleState routes each IxrivelState by type. Location
 * updates redraw the map, status changes switch the status panel and start or stop the location
 * foreground service, and other states handle errors, permissions, partners and dialing. The
 * GoogleMap arrives asynchronously in onMapReady, so a location update that comes first is held in
 * locationBeforeMap and replayed there. The lifecycle order matters: injection in onAttach, view
 * model in onCreate, view wiring and map request in onViewCreated, permission check in onStart,
 * and observing only between onResume and onPause.
 */
package app.ixrivel.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.partner.ui.PartnerBottomSheet
import partners.ui.PartnersAdapter
import app.ixrivel.state3.IxrivelState
import app.ixrivel.state.type.StateType
import ixrivel.ui.IxrivelViewModel
import app.ixrivel.viewmodel.IxrivelViewModelFactory

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.extensions.startForegroundService
import com.galrolin.common.extensions.stopService
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.UserMainCurrentIxrivelStatus
import com.galrolin.data.models.rows.PartnersRow
import com.galrolin.device.location.LocationPermissionStatus
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService
import com.squareup.picasso.Picasso

import dagger.android.support.AndroidSupportInjection

import de.hdodenhof.circleimageview.CircleImageView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onViewCreated hands the map to
 * onMapReady.
 */
class UserMapsFragment: Fragment(), OnMapReadyCallback {

    /**
     * Assigned in onCreate, so the click subscriptions and the lifecycle callbacks that use it all
     * run after it exists.
     */
    private lateinit var viewModel: IxrivelViewModel

    @Inject
    lateinit var factory: IxrivelViewModelFactory

    /**
     * One adapter is shared by setupViews (attached to the list), bindButtons (row click listener)
     * and showPartners (row data).
     */
    @Inject
    lateinit var adapter: PartnersAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var schedulersFacade: AppSchedulers

    @Inject
    lateinit var requestPhotoShootDialog: RequestingPhotoshootDialog

    @Inject
    lateinit var photoShootIsFinishedDialog: PhotoshootFinishedDialog

    /**
     * Shown from handleState on the NEVER_ASK_AGAIN state, through a guard that skips show while
     * it is already visible.
     */
    @Inject
    lateinit var locationMissingPermissionDialog: AlertDialog

    @Inject
    lateinit var partnerDetailsBottomSheetDialog: PartnerBottomSheet

    /**
     * Set only in onMapReady; resetMap, handleState and the two active-status panels check
     * isInitialized, while showStatusOnMap and the marker helpers rely on their callers to have
     * done so.
     */
    private lateinit var map: GoogleMap

    // A location update that came before onMapReady stored the map, kept for onMapReady to draw.
    private var locationBeforeMap: IxrivelState? = null

    /**
     * The isShowing check stops a repeated never-ask-again state from calling show again on a
     * dialog already on screen.
     */
    private fun showLocationPermissionDialog() {
        if (!locationMissingPermissionDialog.isShowing) {
            locationMissingPermissionDialog.show()
        }
    }

    private fun showPriceText() {
        // context!! throws if the fragment is detached; this runs from onViewCreated, when it is
        // attached.
        val color = ContextCompat.getColor(context!!, R.color.colorPrimaryDark)
        // The spans use fixed character offsets 56 to 80, so the string resource must be at least
        // 80 characters long in every locale or setSpan throws.
        val text = SpannableStringBuilder(getString(R.string.user_main_maps_fragment_price_text))
        // Highlights the price part of the text
        text.setSpan(ForegroundColorSpan(color), 56, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), 56, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.priceTextView).text = text
    }

    /**
     * Called from onViewCreated, because every requireView call here throws before the view
     * exists.
     */
    private fun setupViews() {
        requireView().findViewById<View>(R.id.userMainTitleLayout).findViewById<TextView>(R.id.titleTextView).text =
            getString(R.string.user_main_maps_fragment_title)
        // A RecyclerView lays out no rows without a layout manager, so it is set along with the
        // adapter.
        requireView().findViewById<RecyclerView>(R.id.partnersRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.partnersRecyclerView).adapter = adapter
        showPriceText()
    }

    /**
     * The loader is hidden on both paths. A ResolvableApiException carries a PendingIntent that
     * asks the user to fix a setting; any other error becomes a snackbar.
     */
    private fun handleError(error: Throwable) {
        requireView().findViewById<View>(R.id.loaderView).visibility = View.GONE
        if (error is ResolvableApiException) {
            try {
                // Request code 2 is matched in onActivityResult, which reports location as enabled
                // when the resolution flow returns with location turned on.
                startIntentSenderForResult(error.resolution.intentSender, 2, null, 0, 0, 0, null)
            } catch (ignore: IntentSender.SendIntentException) { }
        }
        else {
            showSnackbarOnError(error, requireView().findViewById<ConstraintLayout>(R.id.parentLayout))
        }
    }

    /**
     * Adds the user pin only; callers clear the map first and must have checked that map is
     * initialized.
     */
    private fun addUserMarker(latLng: LatLng) {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_pin))
        this@UserMapsFragment.map.addMarker(markerOptions)
    }

    /**
     * Connects the partner list and the three action buttons to the view model; runs once per view
     * from onViewCreated.
     */
    private fun bindButtons() {
        adapter.listener = { partner ->
            if (!partnerDetailsBottomSheetDialog.isShowing) {
                // Each time the sheet opens, the layout is set again before the partner is bound
                // and the sheet is shown; taps while it is open do nothing.
                partnerDetailsBottomSheetDialog.setContentView(R.layout.partner_details_view)
                partnerDetailsBottomSheetDialog.bindPartner(partner)
                partnerDetailsBottomSheetDialog.show()
            }
        }
        // throttleFirst lets the first click in each 300 ms window through and drops the rest, so
        // a double tap sends one request; observeOn puts the view model call on the main thread.
        RxView.clicks(requireView().findViewById<Button>(R.id.requestPhotoShootButton))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe { viewModel.requestIxrivel() }
        RxView.clicks(requireView().findViewById<Button>(R.id.cancelIxrivelStatusButton))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe { viewModel.cancelIxrivel() }
        // The view model decides whether this finishes the shoot or contacts the photographer; the
        // latter comes back as ON_CONTACT_PHOTOGRAPHER and reaches dialPhotographer.
        RxView.clicks(requireView().findViewById<Button>(R.id.affirmativeIxrivelStatusButton))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe { viewModel.finishOrContactPhotographer() }
    }

    /**
     * Runs on the denied-permission state; checkLocationPermission asks again if fine location is
     * still not granted.
     */
    private fun retryLocationCheck() {
        checkLocationPermission()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call; a null
     * status does nothing.
     */
    private fun dialPhotographer(ixrivel: UserMainCurrentIxrivelStatus?) {
        if (ixrivel != null) {
            val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:${ixrivel.photographerPhoneNumber}") }
            startActivity(intent)
        }
    }

    // Scatters a random number of photographer pins around the given location
    private fun addPhotographerMarkers(location: LatLng) {
        // Shuffling 2..5 and taking the first picks a count from 2 to 5 with equal chance.
        val count = (2..5).shuffled().first()
        for (index in 1..count) {
            // The offset grows with index in degrees: index 1 gives 0.002 and index 5 gives 0.01,
            // so pins spread outward from the user.
            val offset = index.toFloat() / 500
            val isLatOffsetPositive = (0..1).shuffled().first() == 0
            val isLngOffsetPositive = (0..1).shuffled().first() == 0
            // Each axis picks its sign on its own. For example, location (10.0, 20.0) at index 2
            // with latitude up and longitude down gives (10.004, 19.996). Since the choices are
            // random, each redraw moves the pins.
            val offsetLat = if (isLatOffsetPositive) location.latitude + offset else location.latitude - offset
            val offsetLng = if (isLngOffsetPositive) location.longitude + offset else location.longitude - offset
            val markerLatLng = LatLng(offsetLat, offsetLng)
            val markerOptions = MarkerOptions()
                .position(markerLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_photographer))
            this@UserMapsFragment.map.addMarker(markerOptions)
        }
    }

    /**
     * Redraws the idle map as a user pin plus random photographer pins; if the map is not ready or
     * the location is null, the previous drawing stays as it was.
     */
    private fun resetMap(location: LatLng?) {
        if (this::map.isInitialized && location != null) {
            this@UserMapsFragment.map.clear()
            addUserMarker(location)
            addPhotographerMarkers(location)
        }
    }

    /**
     * Only fine location is checked. When it is granted, the view model is told ENABLED; otherwise
     * both location permissions are requested with code 1.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermissions()
        }
        else {
            viewModel.handleLocationStatus(LocationPermissionStatus.ENABLED)
        }
    }

    private fun showLoader() {
        // handleError, handleStatus and showStatusOnMap hide the loader again.
        requireView().findViewById<View>(R.id.loaderView).visibility = View.VISIBLE
    }

    /**
     * Same reset as showUserCanceled and showPhotographerCanceled: stop the location service,
     * redraw the idle map, cancel the request dialog, swap the status panel for the request
     * button, and show a snackbar.
     */
    private fun showNoPhotographersResponded(location: LatLng?) {
        stopService(UpdateUserLocationForegroundService::class.java)
        resetMap(location)
        requestPhotoShootDialog.cancel()
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.requestPhotoShootButton).visibility = View.VISIBLE
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
            R.string.user_main_maps_fragment_ixrivel_status_no_photographers_responded,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * An empty list hides the title but still reaches the adapter, so the rows clear. A null list
     * leaves both the title and the rows unchanged.
     */
    private fun showPartners(partners: List<PartnersRow>?) {
        if (partners != null) {
            requireView().findViewById<TextView>(R.id.partnersTitleTextView).visibility = if (partners.isEmpty()) View.GONE else View.VISIBLE
            adapter.updateRows(partners)
        }
    }

    /**
     * Adds the photographer pin and a straight black line from the user to it, 6 pixels wide as
     * the Maps SDK measures polyline width.
     */
    private fun drawPhotographerRoute(userLocation: LatLng, photographerLocation: LatLng) {
        val markerOptions = MarkerOptions()
            .position(photographerLocation)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_photographer))
        this@UserMapsFragment.map.addMarker(markerOptions)
        val polylineOptions = PolylineOptions()
            .color(ContextCompat.getColor(requireContext(), R.color.black))
            .width(6f)
            .add(userLocation)
            .add(photographerLocation)
        this@UserMapsFragment.map.addPolyline(polylineOptions)
    }

    /**
     * Shows the shoot in progress: the map keeps only the user pin, the location service is
     * started, and the panel shows the photographer with the remaining time.
     */
    private fun showPhotoShootInProgress(ixrivel: UserMainCurrentIxrivelStatus, userLocation: LatLng?) {
        if (this::map.isInitialized && userLocation != null) {
            this@UserMapsFragment.map.clear()
            addUserMarker(userLocation)
        }
        startForegroundService(UpdateUserLocationForegroundService::class.java)
        if (requestPhotoShootDialog.isShowing) {
            requestPhotoShootDialog.cancel()
        }
        requireView().findViewById<Button>(R.id.requestPhotoShootButton).visibility = View.GONE
        // The label changes, but a click on this button always calls finishOrContactPhotographer,
        // whatever text it shows.
        requireView().findViewById<Button>(R.id.affirmativeIxrivelStatusButton).setText(R.string.finish)
        requireView().findViewById<TextView>(R.id.photographerNameTextView).text = ixrivel.photographerName
        // noFade makes Picasso show the loaded photo at once, with no fade-in.
        Picasso.get().load(ixrivel.photographerPhotoUrl).noFade().into(requireView().findViewById<CircleImageView>(R.id.photographerProfileImageView))
        // ixrivelTimeRemaining is passed as the format argument of the string resource.
        requireView().findViewById<TextView>(R.id.ixrivelStatusTextView).text =
            getString(R.string.user_main_maps_fragment_ixrivel_status_remaining_time, ixrivel.ixrivelTimeRemaining)
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.VISIBLE
    }

    /**
     * Like the in-progress panel, but the map also gets the photographer pin and line when
     * photographerLatLng is known. The action button reads contact, and the text shows
     * photographerDistance.
     */
    private fun showPhotographerOnWay(ixrivel: UserMainCurrentIxrivelStatus, userLocation: LatLng?) {
        if (this::map.isInitialized && userLocation != null) {
            this@UserMapsFragment.map.clear()
            addUserMarker(userLocation)
            val photographerLatLng = ixrivel.photographerLatLng
            if (photographerLatLng != null) {
                drawPhotographerRoute(userLocation, photographerLatLng)
            }
        }
        startForegroundService(UpdateUserLocationForegroundService::class.java)
        if (requestPhotoShootDialog.isShowing) {
            requestPhotoShootDialog.cancel()
        }
        requireView().findViewById<Button>(R.id.requestPhotoShootButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.affirmativeIxrivelStatusButton).setText(R.string.contact)
        requireView().findViewById<TextView>(R.id.photographerNameTextView).text = ixrivel.photographerName
        Picasso.get().load(ixrivel.photographerPhotoUrl).noFade().into(requireView().findViewById<CircleImageView>(R.id.photographerProfileImageView))
        requireView().findViewById<TextView>(R.id.ixrivelStatusTextView).text =
            getString(R.string.user_main_maps_fragment_ixrivel_status_photographer_on_way, ixrivel.photographerDistance)
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.VISIBLE
    }

    /**
     * Maps the status string to a panel. The three ending statuses stop the location service, and
     * initial, in_progress and waiting_photographer start it. A null status or an unknown string
     * changes nothing but the loader.
     */
    private fun handleStatus(ixrivel: UserMainCurrentIxrivelStatus?, location: LatLng?) {
        requireView().findViewById<View>(R.id.loaderView).visibility = View.GONE
        if (ixrivel != null) {
            when (ixrivel.ixrivelStatus) {
                "initial_no_photographers_responded" -> showNoPhotographersResponded(location)
                "in_progress" -> showPhotoShootInProgress(ixrivel, location)
                "user_canceled" -> showUserCanceled(location)
                "photoshoot_finished_seen_by_user" -> showPhotoShootFinished(location)
                "photographer_canceled" -> showPhotographerCanceled(location)
                "waiting_photographer" -> showPhotographerOnWay(ixrivel, location)
                "initial" -> showRequestDialog(location)
                else -> { }
            }
        }
    }

    private fun showUserCanceled(location: LatLng?) {
        stopService(UpdateUserLocationForegroundService::class.java)
        resetMap(location)
        requestPhotoShootDialog.cancel()
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.requestPhotoShootButton).visibility = View.VISIBLE
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
            R.string.user_main_maps_fragment_ixrivel_status_user_canceled_message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Unlike the cancel paths, this does not cancel the request dialog and shows the finished
     * dialog instead of a snackbar.
     */
    private fun showPhotoShootFinished(location: LatLng?) {
        stopService(UpdateUserLocationForegroundService::class.java)
        resetMap(location)
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.requestPhotoShootButton).visibility = View.VISIBLE
        photoShootIsFinishedDialog.show()
    }

    private fun showPhotographerCanceled(location: LatLng?) {
        stopService(UpdateUserLocationForegroundService::class.java)
        resetMap(location)
        requestPhotoShootDialog.cancel()
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.requestPhotoShootButton).visibility = View.VISIBLE
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
            R.string.user_main_maps_fragment_ixrivel_status_user_canceled_message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Draws only the map for a location update: a route for waiting_photographer, the user pin
     * alone for in_progress, and random photographer pins for any other status or a null one. Then
     * it animates the camera to zoom 15 on the user.
     */
    private fun showStatusOnMap(location: LatLng?, ixrivel: UserMainCurrentIxrivelStatus?) {
        requireView().findViewById<View>(R.id.loaderView).visibility = View.GONE
        this@UserMapsFragment.map.clear()
        // Precondition: onMapReady must already have run (handleState keeps an earlier update for
        // it) and location must be non-null, because neither is checked here as it is in resetMap.
        addUserMarker(location!!)
        if (ixrivel != null) {
            when (ixrivel.ixrivelStatus) {
                "waiting_photographer" -> ixrivel.photographerLatLng?.let { drawPhotographerRoute(location, it) }
                "in_progress" -> { }
                else -> {
                    addPhotographerMarkers(location)
                }
            }
        }
        else {
            addPhotographerMarkers(location)
        }
        this@UserMapsFragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    /**
     * Runs on the main thread through the LiveData observer registered in onResume.
     */
    private fun handleState(ixrivelState: IxrivelState) {
        when (ixrivelState.type) {
            StateType.ON_MY_LOCATION_UPDATED -> {
                // Only the latest update is kept before the map exists, because each one
                // overwrites locationBeforeMap.
                if (this::map.isInitialized) showStatusOnMap(ixrivelState.location, ixrivelState.status)
                else locationBeforeMap = ixrivelState
            }
            StateType.ON_ERROR -> {
                // The ON_ERROR state must carry a non-null error, or the !! throws.
                handleError(ixrivelState.error!!)
            }
            StateType.ON_USER_DENIED_LOCATION_PERMISSION -> {
                retryLocationCheck()
            }
            StateType.ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION -> {
                showLocationPermissionDialog()
            }
            StateType.ON_PARTNERS_UPDATED -> {
                showPartners(ixrivelState.partners)
            }
            StateType.ON_IXRIVEL_STATUS_CHANGED -> {
                handleStatus(ixrivelState.status, ixrivelState.location)
            }
            StateType.ON_CONTACT_PHOTOGRAPHER -> {
                dialPhotographer(ixrivelState.status)
            }
            StateType.LOADING -> {
                showLoader()
            }
            else -> { }
        }
    }

    /**
     * Handles the initial status: the location service starts, the idle map is redrawn, and the
     * request dialog is shown while the request waits for photographers.
     */
    private fun showRequestDialog(location: LatLng?) {
        startForegroundService(UpdateUserLocationForegroundService::class.java)
        resetMap(location)
        requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
        requestPhotoShootDialog.show()
    }

    /**
     * Request code 1 is matched in onRequestPermissionsResult. Coarse location comes first in the
     * array, and that order decides which permission the rationale check looks at.
     */
    private fun requestLocationPermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            1
        )
    }

    /**
     * Any other result, such as the user backing out of the resolution, tells the view model
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the location settings resolution, with location turned on
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            viewModel.handleLocationStatus(LocationPermissionStatus.ENABLED)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, as AndroidSupportInjection expects, so factory
        // and the other fields are set before onCreate uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(IxrivelViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_user_maps, container, false)
    }

    /**
     * All gestures, the toolbar and the my-location button are off, so only showStatusOnMap moves
     * the camera.
     */
    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context!!, R.raw.map_style))
        // The field is set before the buffered update is replayed, because showStatusOnMap draws
        // on this field.
        this@UserMapsFragment.map = map
        locationBeforeMap?.let { showStatusOnMap(it.location, it.status) }
    }

    /**
     * Undoes onResume so that handleState is not called while paused, and the next onResume does
     * not add a second observer.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopObserving()
        viewModel.getData().removeObservers(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // The fine location result decides, as checkLocationPermission asks for it:
                // approximate location alone is not enough. An empty grantResults, which happens
                // when the request is interrupted, falls through to the branches below.
                if (grantResults.getOrNull(permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.handleLocationStatus(LocationPermissionStatus.ENABLED)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // An empty permissions array ends handling without telling the view model
                    // anything.
                    if (permissions.isEmpty()) return

                    // permissions.first() is coarse location, given the request order. If the
                    // rationale should be shown, the user can still be asked again
                    // (MISSING_PERMISSION); otherwise asking is blocked (NEVER_ASK_AGAIN). Below
                    // API 23, a denial reports nothing.
                    if (shouldShowRequestPermissionRationale(permissions.first())) {
                        viewModel.handleLocationStatus(LocationPermissionStatus.MISSING_PERMISSION)
                    }
                    else {
                        viewModel.handleLocationStatus(LocationPermissionStatus.NEVER_ASK_AGAIN)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered before startObserving, so states produced right away already have an
        // observer; LiveData also delivers its latest value on registration.
        viewModel.getData().observe(this, Observer { handleState(it) })
        viewModel.startObserving()
    }

    /**
     * The check runs on every start, including on return from the system settings.
     */
    override fun onStart() {
        super.onStart()
        checkLocationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindButtons()
        (childFragmentManager.findFragmentById(R.id.googleMapContainer) as SupportMapFragment).getMapAsync(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
