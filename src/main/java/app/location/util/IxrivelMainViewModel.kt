/*
 * Keeps the photographer's main screen in step with the current photo session, the user's online
 * state, nearby requests, partners and device location, and publishes each change as a
 * PhotographerMainState on the injected MutableLiveData. Location fixes come in through
 * handleLocationNotification, which posts UserLocationUpdatedEvent on the event bus; the status
 * and user streams pair their own updates with these events. currentIxrivel is the shared state:
 * the streams store the latest session there, and the public actions read its id before they call
 * the update, cancel or contact paths. Every subscription except the cancel call goes into the
 * injected CompositeDisposable, which resetIxrivel clears and onCleared disposes. startObserving
 * must run before any state comes out, and handleLocationStatus with ENABLED starts location
 * tracking.
 */
package app.location.util

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.RegistrationPrefs
import app.photographer.status.CurrentIxrivelStatusUseCase
import app.photographer.status.IxrivelStatusProvider
import app.ixrivel.state.PhotographerMainState
import app.ixrivel.status.LocationTracker
import app.ixrivel.status.PartnerListLoader
import app.ixrivel.status.IxrivelCanceller
import app.ixrivel.status.UpdateIxrivelUseCase
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import com.google.android.gms.maps.model.LatLng
import com.galrolin.common.extensions.observeUpdatesFromFirstObservableWithLatestSingleValueFromSecondObservable
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.ClearNearbyIxrivelEvent
import com.galrolin.common.rx.events.RefreshIxrivelEvent
import com.galrolin.common.rx.events.UserLocationUpdatedEvent
import com.galrolin.data.models.PhotographerMainCurrentIxrivelStatus
import com.galrolin.device.location.LocationPermissionStatus
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

/**
 * Work runs on the io or computation schedulers, and results are switched to the main thread
 * before they touch data or currentIxrivel. The exception is publishCallError, which runs on io
 * and so uses postValue.
 */
class IxrivelMainViewModel(
    private val cancelIxrivelUseCase: IxrivelCanceller,
    private val updateIxrivelUseCase: UpdateIxrivelUseCase,
    private val currentIxrivelStatusUseCase: CurrentIxrivelStatusUseCase,
    private val observeCurrentIxrivelUseCase: IxrivelStatusProvider,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UserProfileRepository,
    private val rxBus: EventBus,
    private val getPartnersUseCase: PartnerListLoader,
    private val getUserLocationUseCase: LocationTracker,
    private val sharedPreferencesHelper: RegistrationPrefs,
    private val data: MutableLiveData<PhotographerMainState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * This is the last session status stored by a stream or an action, and it is null until the
     * first one arrives. isIxrivelActive and every public action that needs a session id read it.
     */
    private var currentIxrivel: PhotographerMainCurrentIxrivelStatus? = null

    private fun observeEvents() {
        // Resetting the bus entry on dispose keeps a later subscription from receiving stale
        // events. A failed call is published as an error, and the stream goes on with the next
        // event.
        rxBus.observe(ClearNearbyIxrivelEvent::class.java)
            .subscribeOn(schedulersFacade.computation())
            .observeOn(schedulersFacade.io())
            .flatMap { updateUserUseCase.clearNearbyIxrivel().onErrorResumeNext(publishCallError) }
            .doOnDispose { rxBus.reset(ClearNearbyIxrivelEvent::class.java) }
            .subscribe(EventIgnoringConsumer)
            .addTo(disposables)

        // When a refresh event arrives before any session is stored, the flatMap yields an empty
        // Observable, so nothing is sent.
        rxBus
            .observe(RefreshIxrivelEvent::class.java)
            .subscribeOn(schedulersFacade.computation())
            .observeOn(schedulersFacade.io())
            .flatMap { currentIxrivel?.let { updateIxrivelUseCase.assignPhotographer(it.ixrivelId).onErrorResumeNext(publishCallError) } ?: Observable.empty() }
            .doOnDispose { rxBus.reset(RefreshIxrivelEvent::class.java) }
            .subscribe(StatusIgnoringConsumer)
            .addTo(disposables)
    }

    private fun observeCurrentIxrivel() {
        // Each emitted pair is destructured into the session status and the location event.
        // doOnError publishes the failure, and retry() then resubscribes, so a failure never ends
        // this stream.
        observeCurrentIxrivelUseCase.observeCurrentStatus()
            .observeUpdatesFromFirstObservableWithLatestSingleValueFromSecondObservable(rxBus.observe(UserLocationUpdatedEvent::class.java))
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnError { data.value = PhotographerMainState.error(it) }
            .retry()
            .subscribe({ (details, event) ->

                val location = event.location
                val myLocation = LatLng(location.latitude, location.longitude)

                // These calls finish asynchronously. Their success handlers overwrite
                // currentIxrivel after the assignment below has already stored details.
                when (details.ixrivelStatus) {
                    "user_canceled" -> acknowledgeUserCancel(details.ixrivelId)
                    "photoshoot_finished_seen_by_user" -> acceptIxrivel(details.ixrivelId)
                    "photoshoot_finished_seen_by_photographer" -> {
                        // Confirmation publishes the new state itself
                        confirmIxrivelFinished()
                        // This skips the assignment below, so confirmIxrivelFinished reads
                        // the id from the previously stored status, not from details. If nothing
                        // was stored yet, it sends nothing.
                        return@subscribe
                    }
                    else -> {}
                }

                // For user_canceled and photoshoot_finished_seen_by_user, the screen gets the raw
                // status here. When the matching mark call later succeeds, it only replaces
                // currentIxrivel, with user_canceled_seen or waiting_photos, and publishes
                // nothing.
                currentIxrivel = details
                data.value = PhotographerMainState.ixrivelStatusChanged(details, myLocation)
            }, ErrorIgnoringConsumer)
            .addTo(disposables)
    }

    private fun observePartners() {
        // Every partner list that is emitted replaces the one on screen. Errors are published and
        // then retried, in the same way as the status stream.
        getPartnersUseCase.loadPartners()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnError { data.value = PhotographerMainState.error(it) }
            .retry()
            .subscribe({ partners -> data.value = PhotographerMainState.partnersUpdated(partners) }, PartnersErrorConsumer)
            .addTo(disposables)
    }

    /**
     * This is false while currentIxrivel is null, because a null status equals neither literal.
     */
    private fun isIxrivelActive() =
        currentIxrivel?.ixrivelStatus == "waiting_photographer" || currentIxrivel?.ixrivelStatus == "in_progress"

    private fun observeUserAndLocation() {
        // The same user and location pairing as the status stream, followed by a nearby-session
        // lookup whose result is stored only when no active session is known.
        getUserUseCase.getCurrentUser()
            .observeUpdatesFromFirstObservableWithLatestSingleValueFromSecondObservable(rxBus.observe(UserLocationUpdatedEvent::class.java))
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .flatMap { pair ->
                val user = pair.first
                // Online or offline is published for every pair, before any lookup, and the pair
                // goes on unchanged.
                data.value = if (user.isOnline) PhotographerMainState.photographerOnline() else PhotographerMainState.photographerOffline()
                Observable.just(pair)
            }
            .observeOn(schedulersFacade.io())
            .switchMap { (user, event) ->
                val location = event.location
                // While a session is waiting_photographer or in_progress, nearby lookups are
                // suppressed. Otherwise a user update could replace the active session in
                // currentIxrivel.
                if (isIxrivelActive()) {
                    // The empty result still replaces any earlier inner lookup, because switchMap
                    // drops the previous inner stream on each new pair.
                    return@switchMap Observable.empty<Pair<PhotographerMainCurrentIxrivelStatus, Location>>()
                }

                // With no nearby id, a status flagged requestForIxrivelCanceled is published in place of
                // a lookup. This clears the nearby session on screen.
                if (user.availableIxrivelNearbyId == "") {
                    return@switchMap Observable.just<Pair<PhotographerMainCurrentIxrivelStatus, Location>>(
                        Pair<PhotographerMainCurrentIxrivelStatus, Location>(
                            PhotographerMainCurrentIxrivelStatus(
                                requestForIxrivelCanceled = true
                            ), location
                        )
                    )
                }

                // With switchMap, a user or location update that arrives while this lookup is
                // still running cancels it, so only the lookup for the newest pair can publish.
                currentIxrivelStatusUseCase.getCurrentStatus(user.availableIxrivelNearbyId, location)
                    .flatMap {
                        // A nearby status that is already waiting_photographer or in_progress is
                        // dropped here. This lookup therefore never hands an active session to the
                        // subscriber.
                        if (it.ixrivelStatus != "waiting_photographer" &&
                                it.ixrivelStatus != "in_progress"
                            ) {
                            Observable.just(Pair(it, location))
                        } else {
                            Observable.empty()
                        }
                    }
            }
            .observeOn(schedulersFacade.mainThread())
            .doOnError { data.value = PhotographerMainState.error(it) }
            .retry()
            .subscribe({ (details, location) ->
                val myLocation = LatLng(location.latitude, location.longitude)
                // The check above ran on io, possibly before the active session was stored: repeat it here.
                if (isIxrivelActive()) return@subscribe
                currentIxrivel = details
                data.value = PhotographerMainState.ixrivelStatusChanged(details, myLocation) }, LocationErrorConsumer)
            .addTo(disposables)
    }

    private fun observeLocation() {
        // Each call adds one more subscription to the location stream. The stream delivers
        // Notification objects, and handleLocationNotification handles their values and errors
        // itself.
        getUserLocationUseCase.observeLocation()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe { handleLocationNotification(it) }
            .addTo(disposables)
    }

    /**
     * Both the remote mark and the location pairing must succeed before anything is stored or
     * published. A failure in either publishes an error state.
     */
    fun confirmIxrivelFinished() {
        currentIxrivel?.let {
            val updated = updateIxrivelUseCase.markFinishedSeenByPhotographer(it.ixrivelId).toObservable()
            val locationEvents = rxBus.observe(UserLocationUpdatedEvent::class.java).take(1)
            // withLatestFrom emits only if locationEvents has already delivered an event by the
            // time the mark call emits. Otherwise the result is dropped, and nothing is stored or
            // published.
            updated.withLatestFrom(locationEvents, BiFunction { result: Unit, loc: UserLocationUpdatedEvent -> Pair(result, loc) })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe(
                    { (_, loc) ->
                        val location = loc.location
                        val myLocation = LatLng(location.latitude, location.longitude)
                        // The new status keeps only the id of the captured session and sets the
                        // finished status. It does not copy the other fields.
                        val finished = PhotographerMainCurrentIxrivelStatus(
                            it.ixrivelId,
                            "photoshoot_finished_seen_by_photographer"
                        )
                        currentIxrivel = finished
                        data.value = PhotographerMainState.ixrivelStatusChanged(finished, myLocation) },
                    { data.value = PhotographerMainState.error(it) })
                .addTo(disposables)
        }
    }

    fun toggleOnline() {
        // On success nothing is published here. The online or offline state on screen comes only
        // from observeUserAndLocation.
        updateUserUseCase.toggleOnline()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(ToggleOnlineConsumer, { data.value = PhotographerMainState.error(it) })
            .addTo(disposables)
    }

    /**
     * Clearing disposes every tracked subscription but leaves the container usable, so
     * startObserving can be called again afterwards. currentIxrivel keeps its last value.
     */
    fun resetIxrivel() {
        getUserLocationUseCase.stop()
        disposables.clear()
        data.value = PhotographerMainState.ixrivelStatusChanged(null, null)
    }

    /**
     * Location tracking is not started here. The paired streams receive location events only after
     * handleLocationStatus(ENABLED) has started observeLocation.
     */
    fun startObserving() {
        observeCurrentIxrivel()
        observePartners()
        observeUserAndLocation()
        observeEvents()
    }

    fun startIxrivel() {
        // On success nothing is published from here, and a failure is published as an error state.
        currentIxrivel?.let { status ->
            updateIxrivelUseCase.startIxrivel(status.ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe(StartIxrivelConsumer, { data.value = PhotographerMainState.error(it) })
                .addTo(disposables)
        }
    }

    @SuppressLint("CheckResult")
    fun cancelIxrivel() {
        // The subscription is not added to disposables, so neither resetIxrivel nor onCleared
        // stops it.
        currentIxrivel?.let { status ->
            val canceledResult = cancelIxrivelUseCase.cancelByPhotographer(status.ixrivelId)
                .toObservable()
                .subscribeOn(schedulersFacade.io())
            val locationEvents = rxBus.observe(UserLocationUpdatedEvent::class.java).take(1)
            // The loading state comes out on subscribe. If no location event has been delivered by
            // the time the cancel call emits, withLatestFrom drops the result and loading is never
            // replaced.
            canceledResult.withLatestFrom(locationEvents, BiFunction { result: Unit, loc: UserLocationUpdatedEvent -> Pair(result, loc) })
                .observeOn(schedulersFacade.mainThread())
                .doOnSubscribe { data.value = PhotographerMainState.loading() }
                .subscribe(
                    { (_, loc) ->
                        val canceled = PhotographerMainCurrentIxrivelStatus(
                            "",
                            "photographer_canceled")
                        // The stored id is empty. Actions that read currentIxrivel afterwards,
                        // such as startIxrivel or contactUser, pass that empty id or status on.
                        currentIxrivel = canceled
                        val location = loc.location
                        val myLocation = LatLng(location.latitude, location.longitude)
                        data.value = PhotographerMainState.ixrivelStatusChanged(canceled, myLocation) },
                    { data.value = PhotographerMainState.error(it) })
        }
    }

    /**
     * This publishes nothing when no session is known. The same holds for navigateToUser,
     * startIxrivel, cancelIxrivel and confirmIxrivelFinished.
     */
    fun contactUser() {
        currentIxrivel?.let { data.value = PhotographerMainState.contactUser(it) }
    }

    /**
     * The same MutableLiveData the view model writes to is returned, so a caller could also set
     * values on it.
     */
    fun getState() = data

    fun navigateToUser() {
        currentIxrivel?.let { data.value = PhotographerMainState.navigateToUser(it) }
    }

    /**
     * After dispose, the container disposes anything added to it at once. Calls such as
     * toggleOnline made after this point therefore have no effect.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

    fun handleLocationStatus(locationStatus: LocationPermissionStatus) {
        // The never-ask-again preference is written on each handled status. Only ENABLED starts
        // location tracking, and any other status leaves everything unchanged.
        when (locationStatus) {
            LocationPermissionStatus.ENABLED -> {
                sharedPreferencesHelper.setLocationNeverAskAgain(false)
                observeLocation()
            }
            LocationPermissionStatus.MISSING_PERMISSION -> {
                sharedPreferencesHelper.setLocationNeverAskAgain(false)
                data.value = PhotographerMainState.userDeniedLocation()
            }
            LocationPermissionStatus.NEVER_ASK_AGAIN -> {
                sharedPreferencesHelper.setLocationNeverAskAgain(true)
                data.value = PhotographerMainState.neverAskAgainForLocation()
            }
            else -> {}
        }
    }

    /**
     * This runs when the user has seen the finished photoshoot. On success the stored session
     * moves to waiting_photos, but the screen is not updated.
     */
    private fun acceptIxrivel(ixrivelId: String) {
        updateIxrivelUseCase.markWaitingPhotos(ixrivelId)
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe({ currentIxrivel = PhotographerMainCurrentIxrivelStatus(ixrivelId, "waiting_photos") }, { data.value = PhotographerMainState.error(it) })
            .addTo(disposables)
    }

    /**
     * On success, only the stored status changes, to user_canceled_seen.
     */
    private fun acknowledgeUserCancel(ixrivelId: String) {
        updateIxrivelUseCase.markCanceledByUserSeen(ixrivelId)
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(
                { currentIxrivel =
                    PhotographerMainCurrentIxrivelStatus(ixrivelId, "user_canceled_seen") },
                { data.value = PhotographerMainState.error(it) })
            .addTo(disposables)
    }

    /**
     * This is the single place where UserLocationUpdatedEvent is posted in this class, so the
     * paired streams, confirmIxrivelFinished and cancelIxrivel depend on it.
     */
    private fun handleLocationNotification(notification: Notification<Pair<Location?, LocationPermissionStatus>>) {
        when {
            notification.isOnNext -> {
                // When the permission status is anything other than ENABLED, the location value is
                // ignored and nothing is posted.
                val value = notification.value!!

                if (value.second == LocationPermissionStatus.ENABLED) {
                    // The code relies on ENABLED values always carrying a location, because the !!
                    // throws if first is null.
                    val location = value.first!!
                    rxBus.post(UserLocationUpdatedEvent(location), UserLocationUpdatedEvent::class.java)
                    val latLng = LatLng(location.latitude, location.longitude)
                    // The location is published together with whatever session is stored at that
                    // moment, which may be null.
                    data.value = PhotographerMainState.myLocationUpdated(latLng, currentIxrivel)
                }
            }
            notification.isOnError -> {
                // Completion falls through to the empty branch and publishes nothing.
                publishError(notification.error!!)
            }
            else -> {
            }
        }
    }

    /**
     * setValue is used here, so this must run on the main thread, which observeLocation's
     * observeOn provides.
     */
    private fun publishError(error: Throwable) {
        data.value = PhotographerMainState.error(error)
    }

    /**
     * Ends a failed event call without a value, so its event stream goes on. It runs on io, hence
     * postValue.
     */
    private val publishCallError = Function<Throwable, Observable<Unit>> {
        data.postValue(PhotographerMainState.error(it))
        Observable.empty()
    }

    /**
     * These consumers are no-ops. The useful work of their streams happens upstream or in the
     * error handlers beside them.
     */
    private object StartIxrivelConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {}
    }

    private object EventIgnoringConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {}
    }

    private object StatusIgnoringConsumer : Consumer<Unit> {
        override fun accept(it: Unit) {}
    }

    /**
     * This consumer sits behind retry(), and retry() without a count resubscribes on every error.
     * It therefore never receives anything, and the same holds for PartnersErrorConsumer and
     * LocationErrorConsumer.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }

    private object PartnersErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }

    private object LocationErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    private object ToggleOnlineConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {}
    }

}
