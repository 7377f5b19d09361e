/*
 * Runs the photographer's main screen: a map of the current position that cannot be moved by
 * gestures, a list of partners, an online/offline toggle and panels for the current ixrivel.
 * Button clicks pass through throttled RxView streams to IxrivelMainViewModel. The view model
 * answers through a LiveData state, which is observed only between onResume and onPause, and
 * handleState sends each event to the matching map or panel helper. The map arrives later from
 * SupportMapFragment, so a location update that comes first is parked and drawn in onMapReady.
 * Location permission is checked on every onStart, and each outcome goes back to the view model as
 * a LocationPermissionStatus.
 */
package app.location.event

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import com.galrolin.data.models.PhotographerMainCurrentIxrivelStatus
import com.galrolin.data.models.rows.PartnersRow
import com.galrolin.device.location.LocationPermissionStatus
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ixrivel.state.PhotographerMainState
import app.ixrivel.state.action.PhotographerMainEvent
import app.location.util.IxrivelMainViewModel
import app.ixrivel.factory.IxrivelMainViewModelFactory
import app.partner.ui.PartnerBottomSheet
import partners.ui.PartnersAdapter

/**
 * The fragment is also the map callback: getMapAsync(this) in onViewCreated ends in onMapReady.
 */
class PhotographerMainMapFragment : Fragment(), OnMapReadyCallback {

  /**
   * showIncomingRequest shows and binds this dialog. Each later status (waiting, in progress,
   * either cancel) cancels it if it is still showing.
   */
  @Inject
  lateinit var ixrivelRequestDialog: IxrivelRequestDialog

  /**
   * Plays the request sound, looping, from showIncomingRequest. Other paths only pause it, so a
   * later start resumes the same prepared player. It is released in onDestroy.
   */
  @Inject
  lateinit var mediaPlayer: MediaPlayer

  /**
   * Supplies the main-thread scheduler that every click stream in setupClickListeners observes on.
   */
  @Inject
  lateinit var schedulersFacade: AppSchedulers

  @Inject
  lateinit var linearLayoutManager: LinearLayoutManager

  /**
   * Shown for the never-ask-again event. The isShowing guard stops repeated events from opening it
   * twice.
   */
  @Inject
  lateinit var locationMissingPermissionDialog: AlertDialog

  /**
   * Filled from ON_PARTNERS_UPDATED. Its listener, set in setupClickListeners, opens the partner
   * details sheet.
   */
  @Inject
  lateinit var adapter: PartnersAdapter

  @Inject
  lateinit var viewModelFactory: IxrivelMainViewModelFactory

  @Inject
  lateinit var partnerDetailsBottomSheetDialog: PartnerBottomSheet

  /**
   * Assigned in onCreate. onAttach injects viewModelFactory before onCreate runs, so the factory
   * is ready here.
   */
  private lateinit var viewModel: IxrivelMainViewModel

  /** Google maps api  */
  private lateinit var map: GoogleMap

  /** A location update that came before onMapReady assigned map, kept for onMapReady to draw. */
  private var locationBeforeMap: PhotographerMainState? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoping the view model to this fragment returns the same instance after a configuration
    // change, so its state outlives the view.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(IxrivelMainViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_photographer_main_map, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // setupPartnersList and setupClickListeners both call requireView, so they must run here, once
    // the view exists, and not in onCreate.
    super.onViewCreated(view, savedInstanceState)

    setupPartnersList()

    setupClickListeners()

    // The cast throws ClassCastException if googleMapContainer in the layout holds anything other
    // than a SupportMapFragment.
    val mapFragment = childFragmentManager.findFragmentById(R.id.googleMapContainer) as SupportMapFragment
    mapFragment.getMapAsync(this)
  }

  /**
   * Turns off all gestures, the toolbar and the my-location button, so only animateCamera in
   * showStatusOnMap moves the camera. The style is loaded from a raw JSON resource.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    googleMap.apply {
      with(this.uiSettings) {
        setAllGesturesEnabled(false)
        isMapToolbarEnabled = false
        isMyLocationButtonEnabled = false
      }
      setMapStyle(MapStyleOptions.loadRawResourceStyle(
          requireContext(),
          R.raw.map_style
      ))
    }
    // map is assigned only after it is configured, and then any parked update is drawn. After
    // this, handleState draws location updates directly.
    map = googleMap
    locationBeforeMap?.let { showStatusOnMap(it.location, it.status) }
  }

  override fun onResume() {
    super.onResume()
    // A LiveData observer receives the latest value when it becomes active, so the current state
    // is replayed on every resume. The observer is registered before startObserving, so states
    // that call produces also reach it.
    viewModel.getState().observe(
        this,
        Observer { handleState(it) }
    )
    viewModel.startObserving()
  }

  override fun onPause() {
    super.onPause()
    // Leaving the screen resets the ixrivel in the view model and pauses any request sound.
    viewModel.resetIxrivel()
    // Each resume registers a new Observer lambda with this fragment as owner. Removing them here
    // keeps them from piling up across pause and resume cycles.
    viewModel.getState().removeObservers(this)
    if (mediaPlayer.isPlaying) {
      mediaPlayer.pause()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // onPause always runs before this, so a sound that was playing has already been paused when
    // the player is released.
    mediaPlayer.release()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so coming back from system settings with permission now granted reports
    // ENABLED without another dialog.
    checkLocationPermission()
  }

  override fun onAttach(context: Context) {
    // Injection happens before super.onAttach and before onCreate, because onCreate already needs
    // viewModelFactory.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Handles only the resolution started in handleLocationError, and reports ENABLED only when
    // the user turned location on.
    if (requestCode == LOCATION_NOTIFICATIONS_WORKFLOW_INTENT_CODE && resultCode == Activity.RESULT_OK) {
      viewModel.handleLocationStatus(LocationPermissionStatus.ENABLED)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Other request codes are ignored. Before Android M a denial reports nothing, because runtime
    // permissions and rationales only exist from M on.
    when (requestCode) {
      LOCATION_PERMISSIONS_CODE -> {
        // If request is cancelled, the result arrays are empty. Fine location decides, as
        // checkLocationPermission asks for it: approximate location alone is not enough.
        if (grantResults.getOrNull(permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
          // permission granted and
          // now we can request for location updates
          viewModel.handleLocationStatus(LocationPermissionStatus.ENABLED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (permissions.isEmpty()) {
            return
          }
          // Example: with grantResults [GRANTED, DENIED] for [COARSE, FINE], fine is denied. If a
          // rationale can still be shown, the user simply refused, so MISSING_PERMISSION is
          // reported. If not, the denial is treated as never ask again.
          val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permissions.first())
          if (shouldShowRequestPermissionRationale) {
            viewModel.handleLocationStatus(
                LocationPermissionStatus.MISSING_PERMISSION)
          } else {
            // user should go to settings manually to enable location because he selected
            // - never ask again on permission dialog
            viewModel.handleLocationStatus(LocationPermissionStatus.NEVER_ASK_AGAIN)
          }
        }

      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * ON_ERROR and ON_PARTNERS_UPDATED assert their payload with !!, so a state of either kind
   * without error or partners throws a NullPointerException. Events not listed fall into the empty
   * else branch and change nothing. For the ixrivel events, state.status carries the current
   * ixrivel.
   */
  private fun handleState(state: PhotographerMainState) {
    when (state.state) {
      // Before onMapReady only the newest location state is kept, because each new update
      // overwrites locationBeforeMap.
      PhotographerMainEvent.ON_MY_LOCATION_UPDATED ->
        if (this::map.isInitialized) showStatusOnMap(state.location, state.status) else locationBeforeMap = state
      PhotographerMainEvent.ON_ERROR -> handleLocationError(state.error!!)
      PhotographerMainEvent.ON_USER_DENIED_LOCATION_PERMISSION -> onLocationPermissionDenied()
      PhotographerMainEvent.ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION -> showLocationPermissionMissingDialog()
      PhotographerMainEvent.ON_PARTNERS_UPDATED -> updatePartners(state.partners!!)
      PhotographerMainEvent.ON_IXRIVEL_STATUS_CHANGED -> handleIxrivelStatus(state.status, state.location)
      PhotographerMainEvent.ON_CONTACT_USER -> callUser(state.status)
      PhotographerMainEvent.ON_NAVIGATE_TO_USER -> navigateToUser(state.status)
      PhotographerMainEvent.ON_PHOTOGRAPHER_IS_ONLINE -> showGoOfflineButton()
      PhotographerMainEvent.ON_PHOTOGRAPHER_IS_OFFLINE -> showGoOnlineButton()
      PhotographerMainEvent.LOADING -> showLoader()
      else -> {}
    }
  }

  /**
   * The title is written into the TextView inside the included title layout. The recycler then
   * gets the injected layout manager and adapter.
   */
  private fun setupPartnersList() {
    // Title layout
    requireView().findViewById<View>(R.id.photographerMainTitleLayout)
        .findViewById<TextView>(R.id.titleTextView).text = getString(
        R.string.photographer_main_maps_fragment_title
    )

    requireView().findViewById<RecyclerView>(R.id.partnersRecyclerView).layoutManager = linearLayoutManager
    requireView().findViewById<RecyclerView>(R.id.partnersRecyclerView).adapter = adapter
  }

  private fun setupClickListeners() {
    // The listener receives the tapped partner. While the sheet is open, further taps are ignored
    // rather than rebinding it. The content view is set before bindPartner on every opening.
    adapter.listener = {
      if (!partnerDetailsBottomSheetDialog.isShowing) {
        partnerDetailsBottomSheetDialog.setContentView(R.layout.partner_details_view)
        partnerDetailsBottomSheetDialog.bindPartner(it)
        partnerDetailsBottomSheetDialog.show()
      }
    }

    // throttleFirst passes the first click and drops the others for 300 ms. For example, taps at
    // 0, 120 and 350 ms give toggleOnline calls for 0 and 350 only. Every button below uses the
    // same pattern.
    RxView.clicks(requireView().findViewById<Button>(R.id.goOnlineOfflineButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.toggleOnline() }

    // The status panel's cancel button and cancelButton below both lead to cancelIxrivel.
    RxView.clicks(requireView().findViewById<Button>(R.id.cancelIxrivelStatusButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.cancelIxrivel() }

    // showIxrivelInProgress labels this button with the finish string, and a click confirms the
    // ixrivel as finished.
    RxView.clicks(requireView().findViewById<Button>(R.id.affirmativeIxrivelStatusButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.confirmIxrivelFinished() }

    RxView.clicks(requireView().findViewById<Button>(R.id.contactIxrivelStatusButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.contactUser() }

    RxView.clicks(requireView().findViewById<Button>(R.id.navigateButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.navigateToUser() }

    RxView.clicks(requireView().findViewById<Button>(R.id.cancelButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.cancelIxrivel() }

    RxView.clicks(requireView().findViewById<Button>(R.id.startIxrivelStatusButton))
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe { viewModel.startIxrivel() }
  }

  private fun updatePartners(partners: List<PartnersRow>) {
    adapter.updateRows(partners)
  }

  /**
   * The user's coordinates become the daddr (destination) query, for example daddr=40.1,-3.7.
   * ACTION_VIEW lets any app that handles the URL open it. A missing userLatLng throws at the !!,
   * and a null ixrivel does nothing.
   */
  private fun navigateToUser(currentIxrivel: PhotographerMainCurrentIxrivelStatus?) {
    if (currentIxrivel != null) {
      val uri = Uri
          .parse("http://maps.google.com/maps?daddr=${currentIxrivel.userLatLng!!.latitude},${currentIxrivel.userLatLng!!.longitude}")
      startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
  }

  private fun callUser(currentIxrivel: PhotographerMainCurrentIxrivelStatus?) {
    if (currentIxrivel != null) {
      // ACTION_DIAL only opens the dialer with the number filled in, so no phone-call permission
      // is needed.
      val callIntent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${currentIxrivel.userPhoneNumber}")
      }
      startActivity(callIntent)
    }
  }

  /**
   * The loader is hidden first for every status. The cancel flag is checked before the request
   * flag: if both are set, the sound is paused and then started again by showIncomingRequest.
   * Status strings not listed, including null, leave the panels and map as they are.
   */
  private fun handleIxrivelStatus(
    currentIxrivel: PhotographerMainCurrentIxrivelStatus?,
    location: LatLng?
  ) {
    requireView().findViewById<View>(R.id.loaderView).visibility = View.GONE
    if (currentIxrivel != null) {
      if (currentIxrivel.requestForIxrivelCanceled) {
        stopRequestSound()
      }
      // check if it is an incoming request...
      if (currentIxrivel.isRequestForIxrivel) {
        showIncomingRequest(currentIxrivel)
      } else {
        // The two photoshoot_finished strings share one handler, so the screen looks the same
        // whichever side has seen the result.
        when (currentIxrivel.ixrivelStatus) {
          "waiting_photographer" -> showWaitingForPhotographer(
              currentIxrivel,
              location
          )
          "in_progress" -> showIxrivelInProgress(currentIxrivel, location)
          "user_canceled" -> showUserCanceled(location)
          "photographer_canceled" -> showPhotographerCanceled(location)
          "photoshoot_finished_seen_by_photographer" -> showPhotoshootFinished(location)
          "photoshoot_finished_seen_by_user" -> showPhotoshootFinished(location)
          else -> {

          }
        }
      }
    }
  }

  private fun showLoader() {
    requireView().findViewById<View>(R.id.loaderView).visibility = View.VISIBLE
  }

  private fun showStatusOnMap(
    location: LatLng?,
    currentIxrivel: PhotographerMainCurrentIxrivelStatus?
  ) {
    // Unlike the other map helpers, this one always clears and redraws the map and then moves the
    // camera to zoom 15 on the location.
    requireView().findViewById<View>(R.id.loaderView).visibility = View.GONE
    map.clear()
    // Throws if ON_MY_LOCATION_UPDATED arrives without a location. Unlike the other map helpers,
    // this one requires map: handleState keeps an earlier update for onMapReady.
    addUserMarker(location!!)
    // A waiting ixrivel gets a line to userLatLng if one is present. In progress shows only the
    // user pin. Any other status, or no ixrivel at all, gets the scattered photographer pins.
    if (currentIxrivel != null) {
      when (currentIxrivel.ixrivelStatus) {
        "waiting_photographer" -> currentIxrivel.userLatLng?.let { drawRouteToUser(location, it) }
        "in_progress" -> {

        }
        else -> {
          addNearbyMarkers(location)
        }
      }
    } else {
      addNearbyMarkers(location)
    }
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
  }

  /**
   * HELPER METHODS
   */

  private fun checkLocationPermission() {
    // Only fine location is checked. If only coarse has been granted, the dialog for both is shown
    // again.
    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {

      // permission not granted, time to ask for it
      requestLocationPermissions()

    } else {
      // Location permission is granted
      viewModel.handleLocationStatus(LocationPermissionStatus.ENABLED)
    }
  }

  private fun requestLocationPermissions() {
    // Asks for both coarse and fine location, in that order. That order sets which entry
    // permissions.first() refers to in onRequestPermissionsResult.
    requestPermissions(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        LOCATION_PERMISSIONS_CODE)
  }

  /**
   * The view model reports a denial as an event, and this re-runs the check, which asks again
   * while fine location is still missing.
   */
  private fun onLocationPermissionDenied() {
    checkLocationPermission()
  }

  private fun showLocationPermissionMissingDialog() {
    if (!locationMissingPermissionDialog.isShowing) {
      locationMissingPermissionDialog.show()
    }
  }

  private fun addUserMarker(location: LatLng) {
    // Marks the photographer's own position with the user pin icon. Every map drawer here starts
    // from this marker after clearing the map.
    val myLocationMarker = MarkerOptions().position(location)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_pin))
    map.addMarker(myLocationMarker)
  }

  private fun addNearbyMarkers(location: LatLng) {
    // Draws between 2 and 5 pins. Pin i is offset by i/500 degrees on both axes, with the sign of
    // latitude and longitude chosen separately. For example, i = 1 gives ±0.002 and i = 5 gives
    // ±0.01, about 0.2 to 1.1 km of latitude. Each redraw gives new positions.
    val howManyMarkers = (2..5).shuffled().first()
    for (i in 1..howManyMarkers) {
      val difference = (i.toFloat() / 500)
      val plusMinus = (0..1).shuffled().first()
      val plusMinusLng = (0..1).shuffled().first()
      val otherMarker = MarkerOptions()
          .position(LatLng(
              if (plusMinus == 0) location.latitude + difference else location.latitude - difference,
              if (plusMinusLng == 0) location.longitude + difference else location.longitude - difference
          ))
          .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_photographer))
      map.addMarker(otherMarker)
    }
  }

  private fun drawRouteToUser(
    myLocation: LatLng,
    userPosition: LatLng
  ) {
    // The user's position gets a pin, and a 6 px black polyline joins it to the photographer. It
    // is one straight segment, not a road route.
    val otherMarker = MarkerOptions()
        .position(userPosition)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_photographer))
    map.addMarker(otherMarker)

    // draw polyline to the other marker
    val otherPolyline = PolylineOptions().color(ContextCompat.getColor(requireContext(), R.color.black)).width(6f)
        .add(myLocation).add(userPosition)
    map.addPolyline(otherPolyline)
  }

  /**
   * The loader is hidden whatever the error. A ResolvableApiException is started through the
   * fragment's startIntentSenderForResult, so its result comes back to this fragment's
   * onActivityResult under code 2. If sending fails, nothing is reported. Any other error appears
   * as a snackbar in parentLayout.
   */
  private fun handleLocationError(error: Throwable) {
    requireView().findViewById<View>(R.id.loaderView).visibility = View.GONE
    if (error is ResolvableApiException) {
      try {
        startIntentSenderForResult(
            error.resolution.intentSender,
            LOCATION_NOTIFICATIONS_WORKFLOW_INTENT_CODE,
            null,
            0, 0, 0, null)
      } catch (exception: IntentSender.SendIntentException) {
        // Ignore the error.
      }
    } else {
      showSnackbarOnError(error, requireView().findViewById(R.id.parentLayout))
    }
  }

  private fun showIncomingRequest(currentIxrivel: PhotographerMainCurrentIxrivelStatus) {
    // Looping is set before start so the sound repeats until paused. The dialog is shown only
    // once, but bindStatus runs on every request state, so repeated states refresh what it shows.
    mediaPlayer.isLooping = true
    mediaPlayer.start()
    if (!ixrivelRequestDialog.isShowing) {
      ixrivelRequestDialog.show()
    }
    ixrivelRequestDialog.bindStatus(currentIxrivel)
  }

  /**
   * Pausing rather than stopping keeps the player prepared, so a later showIncomingRequest can
   * call start again without preparing it.
   */
  private fun stopRequestSound() {
    if (mediaPlayer.isPlaying) {
      mediaPlayer.pause()
    }
    if (ixrivelRequestDialog.isShowing) {
      ixrivelRequestDialog.cancel()
    }
  }

  /**
   * The offline look: the button offers going online and the location foreground service is
   * stopped. showGoOfflineButton is its mirror and starts the service.
   */
  private fun showGoOnlineButton() {
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton)
        .text = getString(R.string.photographer_main_maps_fragment_go_online_button)
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton)
        .background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_left_to_right_brick_mango_rounded_background)

    stopService(UpdatePhotographerLocationForegroundService::class.java)
  }

  private fun showGoOfflineButton() {
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton)
        .text = getString(R.string.photographer_main_maps_fragment_go_offline_button)
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton)
        .background = ContextCompat.getDrawable(requireContext(), R.drawable.black_rounded_solid_background)
    startForegroundService(UpdatePhotographerLocationForegroundService::class.java)
  }

  /**
   * Hides both ixrivel panels, brings back the toggle button and redraws the map before the
   * snackbar appears.
   */
  private fun showPhotoshootFinished(location: LatLng?) {
    requireView().findViewById<View>(R.id.ixrivelStatusWaitingPhotographerView).visibility = View.GONE
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton).visibility = View.VISIBLE
    requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
    resetMapToLocation(location)
    Snackbar.make(
        requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
        R.string.photoshoot_finished_view_title,
        Snackbar.LENGTH_LONG
    ).show()
  }


  /**
   * After the map reset, the request dialog is closed and both panels are hidden, so only the
   * online toggle is left.
   */
  private fun showPhotographerCanceled(location: LatLng?) {
    resetMapToLocation(location)
    if (ixrivelRequestDialog.isShowing) {
      ixrivelRequestDialog.cancel()
    }
    requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
    requireView().findViewById<View>(R.id.ixrivelStatusWaitingPhotographerView).visibility = View.GONE
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton).visibility = View.VISIBLE
    Snackbar.make(
        requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
        R.string.photographer_main_maps_fragment_ixrivel_status_photographer_canceled_message,
        Snackbar.LENGTH_LONG
    ).show()
  }

  /**
   * Redraws only when map is set and the location is known. Otherwise the map is left untouched,
   * and the camera is never moved here.
   */
  private fun resetMapToLocation(location: LatLng?) {
    if (this::map.isInitialized && location != null) {
      map.clear()
      addUserMarker(location)
      addNearbyMarkers(location)
    }
  }

  /**
   * Only the user pin is drawn, with no route or other pins. A null or empty photo URL skips
   * Picasso, so the image view keeps whatever it showed before. The remaining time is formatted
   * into the status text.
   */
  private fun showIxrivelInProgress(
    currentIxrivel: PhotographerMainCurrentIxrivelStatus,
    location: LatLng?
  ) {
    if (this::map.isInitialized && location != null) {
      map.clear()
      addUserMarker(location)
    }
    if (ixrivelRequestDialog.isShowing) {
      ixrivelRequestDialog.cancel()
    }
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton).visibility = View.GONE
    requireView().findViewById<View>(R.id.ixrivelStatusWaitingPhotographerView).visibility = View.GONE

    requireView().findViewById<Button>(R.id.affirmativeIxrivelStatusButton).text = getString(R.string.finish)

    requireView().findViewById<TextView>(R.id.photographerNameTextView).text = currentIxrivel.userName
    if (currentIxrivel.userPhotoUrl != null && currentIxrivel.userPhotoUrl != "") {
      Picasso.get()
          .load(currentIxrivel.userPhotoUrl)
          .noFade()
          .into(requireView().findViewById<CircleImageView>(R.id.photographerProfileImageView))
    }
    requireView().findViewById<TextView>(R.id.ixrivelStatusTextView).text = getString(
        R.string.photographer_main_maps_fragment_ixrivel_status_remaining_time,
        currentIxrivel.ixrivelTimeRemaining
    )
    requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.VISIBLE
  }

  /**
   * Same screen as showPhotographerCanceled: map reset, dialog closed, panels hidden, toggle shown
   * and the same message in the snackbar.
   */
  private fun showUserCanceled(location: LatLng?) {
    resetMapToLocation(location)
    if (ixrivelRequestDialog.isShowing) {
      ixrivelRequestDialog.cancel()
    }
    requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE
    requireView().findViewById<View>(R.id.ixrivelStatusWaitingPhotographerView).visibility = View.GONE
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton).visibility = View.VISIBLE
    Snackbar.make(
        requireView().findViewById<ConstraintLayout>(R.id.parentLayout),
        R.string.photographer_main_maps_fragment_ixrivel_status_photographer_canceled_message,
        Snackbar.LENGTH_LONG
    ).show()
  }

  /**
   * The sound is paused but the player is kept, so a new request can start it again. The map gets
   * the user pin and, when userLatLng is known, the line to the user. The other panel and the
   * toggle are hidden, and name, photo and distance are written into the waiting panel.
   */
  private fun showWaitingForPhotographer(
    currentIxrivel: PhotographerMainCurrentIxrivelStatus,
    location: LatLng?
  ) {
    if (mediaPlayer.isPlaying) {
      mediaPlayer.pause()
    }
    if (this::map.isInitialized && location != null) {
      map.clear()
      addUserMarker(location)
      if (currentIxrivel.userLatLng != null) {
        drawRouteToUser(location, currentIxrivel.userLatLng!!)
      }
    }
    if (ixrivelRequestDialog.isShowing) {
      ixrivelRequestDialog.cancel()
    }
    requireView().findViewById<Button>(R.id.goOnlineOfflineButton).visibility = View.GONE
    requireView().findViewById<View>(R.id.ixrivelStatusView).visibility = View.GONE

    requireView().findViewById<View>(R.id.ixrivelStatusWaitingPhotographerView).visibility = View.VISIBLE
    if (currentIxrivel.userPhotoUrl != null && currentIxrivel.userPhotoUrl != "") {
      Picasso.get()
          .load(currentIxrivel.userPhotoUrl)
          .into(requireView().findViewById<CircleImageView>(R.id.userProfileImageView))
    }
    requireView().findViewById<TextView>(R.id.userNameTextView).text = currentIxrivel.userName
    requireView().findViewById<TextView>(R.id.ixrivelStatusDistanceTextView).text = getString(
        R.string.photographer_main_maps_fragment_waiting_for_photographer_distance,
        currentIxrivel.userDistance
    )
    requireView().findViewById<View>(R.id.ixrivelStatusWaitingPhotographerView).visibility = View.VISIBLE
  }

  /**
   * Separate request codes keep the permission dialog result apart from the location settings
   * resolution result in the two callbacks.
   */
  companion object {
    private const val LOCATION_PERMISSIONS_CODE = 1
    private const val LOCATION_NOTIFICATIONS_WORKFLOW_INTENT_CODE = 2
  }

}
