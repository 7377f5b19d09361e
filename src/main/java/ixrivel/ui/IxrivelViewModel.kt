/*
 * Drives a screen built around the user's current ixrivel, nearby partners and the user's
 * location, publishing every change as an IxrivelState into the injected LiveData. startObserving
 * subscribes to partners, to the current-ixrivel status stream paired with
 * UserLocationUpdatedEvent from the bus, and to CancelIxrivelEvent. Location tracking starts only
 * when handleLocationStatus receives ENABLED, and each fix is reposted on the bus so the status,
 * cancel and seen-by-user pipelines can pair results with a position. currentStatus is the shared
 * state: written by the status stream and the mark helpers, and read by cancelIxrivel,
 * finishOrContactPhotographer and location updates. Work runs on the io scheduler, results are
 * handled on the main thread, and every subscription goes into one CompositeDisposable.
 */
package ixrivel.ui

import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.RegistrationPrefs
import usecase.AcceptInvitationUseCase
import app.ixrivel.state3.IxrivelState
import app.ixrivel.status.LocationTracker
import app.ixrivel.status.PartnerListLoader
import app.ixrivel.status.IxrivelCanceller
import app.ixrivel.status.IxrivelCoordinator
import app.ixrivel.status.IxrivelStatusProvider
import app.ixrivel.status.UpdateIxrivelUseCase
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import com.google.android.gms.maps.model.LatLng
import com.galrolin.common.extensions.observeUpdatesFromFirstObservableWithLatestSingleValueFromSecondObservable
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.CancelIxrivelEvent
import com.galrolin.common.rx.events.UserLocationUpdatedEvent
import com.galrolin.data.models.UserMainCurrentIxrivelStatus
import com.galrolin.device.location.LocationPermissionStatus
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

/**
 * The view reads the same LiveData that every pipeline writes to, through getData, and the caller
 * supplies the CompositeDisposable that holds all subscriptions.
 */
class IxrivelViewModel(private val getUserUseCase: GetUserUseCase,
                            updateUserUseCase: UserProfileRepository,
                            private val acceptInvitationUseCase: AcceptInvitationUseCase,
                            private val updateIxrivelUseCase: UpdateIxrivelUseCase,
                            private val cancelIxrivelUseCase: IxrivelCanceller,
                            private val observeCurrentIxrivelUseCase: IxrivelStatusProvider,
                            private val rxBus: EventBus,
                            private val createIxrivelUseCase: IxrivelCoordinator,
                            private val getPartnersUseCase: PartnerListLoader,
                            private val getUserLocationUseCase: LocationTracker,
                            private val sharedPreferencesHelper: RegistrationPrefs,
                            private val schedulersFacade: AppSchedulers,
                            private val data: MutableLiveData<IxrivelState>,
                            private val disposables: CompositeDisposable) : ViewModel() {

    /**
     * Last status known locally, or null until the status stream or a mark helper sets it; while
     * it is null, cancelIxrivel and finishOrContactPhotographer do nothing.
     */
    private var currentStatus: UserMainCurrentIxrivelStatus? = null

    /**
     * clear() disposes every subscription but leaves the composite usable, so startObserving can
     * run again afterwards; posting partnersUpdated(null) first makes the view drop its partner
     * list.
     */
    fun stopObserving() {
        getUserLocationUseCase.stop()
        data.value = IxrivelState.partnersUpdated(null)
        disposables.clear()
    }

    /**
     * When invitedBy equals the empty string the request is created at once; otherwise the inviter
     * is recorded first and the request is created only after that succeeds, so a recording
     * failure skips creation. Success publishes nothing, only errors reach the LiveData.
     */
    fun requestIxrivel() {
        getUserUseCase.getUser()
                .flatMap({ user ->
                    if (user.invitedBy == "") {
                        createIxrivelUseCase.requestIxrivel()
                    } else {
                        acceptInvitationUseCase.recordIxrivelRequestForInviter()
                                .flatMap { createIxrivelUseCase.requestIxrivel() }
                    }
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .doOnSubscribe { }
                .subscribe(
                        { },
                        { error -> data.value = IxrivelState.error(error) }
                )
                .addTo(disposables)
    }

    /**
     * Location updates are not started here; they begin only once handleLocationStatus receives
     * ENABLED.
     */
    fun startObserving() {
        observePartners()
        observeCurrentIxrivel()
        observeRxBusEvents()
    }

    fun getData() = data

    /**
     * On success currentStatus becomes "waiting_photos" and that status is emitted with a null
     * location; on failure currentStatus keeps its previous value.
     */
    private fun markWaitingPhotos(ixrivelId: String) {
        updateIxrivelUseCase.markWaitingPhotos(ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe({
                    val newStatus = UserMainCurrentIxrivelStatus(ixrivelId, "waiting_photos")
                    currentStatus = newStatus
                    data.value = IxrivelState.statusChanged(newStatus, null)
                }, {
                    data.value = IxrivelState.error(it)
                })
                .addTo(disposables)
    }

    /**
     * dispose() is final: any subscription later added to the composite is disposed immediately.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Copying the property into a local lets the lambda use it as non-null even if the field
     * changes meanwhile.
     */
    fun cancelIxrivel() {
        val currentStatus = this.currentStatus
        currentStatus?.let {
            val cancelEvent: Observable<Unit> = cancelIxrivelUseCase.cancelByUser(currentStatus.ixrivelId)
                .toObservable()
            // take(1) keeps just one location event, and withLatestFrom pairs the cancel result
            // with it. If the cancel result arrives before any location event, withLatestFrom
            // emits nothing and the view keeps the loading state.
            val locationEvent: Observable<UserLocationUpdatedEvent> = rxBus.observe(UserLocationUpdatedEvent::class.java).take(1)
            cancelEvent.withLatestFrom(locationEvent, CancelPairCombiner)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .doOnSubscribe { data.value = IxrivelState.loading }
                .subscribe({
                    // The cancelled status carries no ixrivel id.
                    val cancelStatus = UserMainCurrentIxrivelStatus("", "user_canceled")
                    data.value = IxrivelState.statusChanged(cancelStatus,
                            it.second.location.let { LatLng(it.latitude, it.longitude) })
                }, { data.value = IxrivelState.error(it) })
                .addTo(disposables)
        }
    }

    /**
     * doOnError shows each failure, then retry() resubscribes without limit, so the stream keeps
     * running after errors. doOnSubscribe sits below retry, so loading is posted once, not on
     * every retry.
     */
    private fun observeCurrentIxrivel() {
        observeCurrentIxrivelUseCase.ixrivelStatus
                .observeUpdatesFromFirstObservableWithLatestSingleValueFromSecondObservable(rxBus.observe(UserLocationUpdatedEvent::class.java))
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .doOnError { data.value = IxrivelState.error(it) }
                .retry()
                .doOnSubscribe { data.value = IxrivelState.loading }
                .subscribe({
                    // first is the status, second is the paired location event whose Location
                    // becomes the LatLng sent with the state.
                    val status = it.first
                    val latLng = it.second.location.let { LatLng(it.latitude, it.longitude) }
                    // The first two "mark" branches fall through and emit the status as received.
                    // Their helpers overwrite currentStatus later without emitting.
                    when (status.ixrivelStatus) {

                        "initial_no_photographers_responded" -> markNoPhotographers(status.ixrivelId)

                        "photographer_canceled" -> markPhotographerCanceled(status.ixrivelId)

                        "photoshoot_finished_seen_by_photographer" -> {
                            // The status object is mutated before it is emitted below, so the UI
                            // receives "photoshoot_finished_seen_by_user". markWaitingPhotos
                            // later replaces currentStatus with "waiting_photos" once its call
                            // succeeds.
                            status.ixrivelStatus = "photoshoot_finished_seen_by_user"
                            markWaitingPhotos(status.ixrivelId)
                        }

                        "photoshoot_finished_seen_by_user" -> {
                            // The update call is made and this emission is skipped; markSeenByUser
                            // emits "photoshoot_finished_seen_by_user" with a location and sets
                            // currentStatus only after the update succeeds.
                            markSeenByUser(status.ixrivelId)
                            return@subscribe
                        }
                    }

                    // Reached for every status except "photoshoot_finished_seen_by_user",
                    // including the two mark branches and any unlisted value.
                    currentStatus = status
                    data.value = IxrivelState.statusChanged(status, latLng)
                }, {
                    data.value = IxrivelState.error(it)
                })
                .addTo(disposables)
    }

    /**
     * Called from the status stream and from finishOrContactPhotographer for "in_progress". Like
     * cancelIxrivel, it emits only if a location event has arrived before the update result.
     */
    private fun markSeenByUser(ixrivelId: String) {
        val seenByUserEvent = updateIxrivelUseCase.markFinishedSeenByUser(ixrivelId)
                .toObservable()
        val locationUpdatedEvent = rxBus.observe(UserLocationUpdatedEvent::class.java)
                .take(1)
        seenByUserEvent.withLatestFrom(locationUpdatedEvent, FinishedPairCombiner)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe({
                    val latLng = it.second.location.let { LatLng(it.latitude, it.longitude) }
                    val seenStatus = UserMainCurrentIxrivelStatus(ixrivelId,
                            "photoshoot_finished_seen_by_user")
                    currentStatus = seenStatus
                    data.value = IxrivelState.statusChanged(seenStatus, latLng)
                }, { data.value = IxrivelState.error(it) })
                .addTo(disposables)
    }

    /**
     * The never-ask-again flag is stored as true only for NEVER_ASK_AGAIN and as false for
     * MISSING_PERMISSION and ENABLED. DISABLED leaves both the flag and the state unchanged. Each
     * ENABLED call starts one more location subscription.
     */
    fun handleLocationStatus(locationStatus: LocationPermissionStatus) {
        when (locationStatus) {
            LocationPermissionStatus.NEVER_ASK_AGAIN -> {
                sharedPreferencesHelper.setLocationNeverAskAgain(true)
                data.value = IxrivelState.neverAskAgain
            }
            LocationPermissionStatus.MISSING_PERMISSION -> {
                sharedPreferencesHelper.setLocationNeverAskAgain(false)
                data.value = IxrivelState.userDenied
            }
            LocationPermissionStatus.ENABLED -> {
                sharedPreferencesHelper.setLocationNeverAskAgain(false)
                observeUserLocation()
            }
            LocationPermissionStatus.DISABLED -> Unit
        }
    }

    /**
     * Items come wrapped as Notifications. Only an onNext whose permission is ENABLED posts a
     * location, and it expects a non-null Location, since !! throws otherwise. onNext with another
     * status and onComplete are ignored, and onError becomes an error state.
     */
    private fun handleLocation(locationInfoEvent: Notification<Pair<Location?, LocationPermissionStatus>>) {
        if (locationInfoEvent.isOnNext && locationInfoEvent.value!!.second == LocationPermissionStatus.ENABLED) {
            val location = locationInfoEvent.value?.first!!
            // Posting on the bus is what lets the status, cancel and seen-by-user pipelines pair
            // their results with a position.
            rxBus.post(UserLocationUpdatedEvent(location), UserLocationUpdatedEvent::class.java)
            data.value = IxrivelState.locationUpdated(location.let { LatLng(it.latitude, it.longitude) }, currentStatus)
            return
        }
        if (locationInfoEvent.isOnError) {
            postError(locationInfoEvent.error!!)
        }
    }

    /**
     * Only currentStatus changes here, to "photographer_canceled_seen"; the view already received
     * "photographer_canceled" from the status stream and gets no new state on success.
     */
    private fun markPhotographerCanceled(ixrivelId: String) {
        updateIxrivelUseCase.markCanceledByPhotographerSeen(ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe({
                    currentStatus = UserMainCurrentIxrivelStatus(ixrivelId,
                            "photographer_canceled_seen")
                }, { data.value = IxrivelState.error(it) })
                .addTo(disposables)
    }

    private fun postError(throwable: Throwable) {
        data.value = IxrivelState.error(throwable)
    }

    /**
     * As with markPhotographerCanceled, success only updates currentStatus to
     * "no_photographers_responded", while a failure is logged and published as an error.
     */
    private fun markNoPhotographers(ixrivelId: String) {
        updateIxrivelUseCase.markNoPhotographersResponded(ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe({
                    currentStatus = UserMainCurrentIxrivelStatus(ixrivelId, "no_photographers_responded")
                }, {
                    Log.d("bla", it.message.orEmpty())
                    data.value = IxrivelState.error(it)
                })
                .addTo(disposables)
    }

    /**
     * doOnError shows each failure and retry() resubscribes to loadPartners, so every emitted list
     * replaces the partners shown.
     */
    private fun observePartners() {
        getPartnersUseCase.loadPartners()
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .doOnError { data.value = IxrivelState.error(it) }
                .retry()
                .subscribe({ data.value = IxrivelState.partnersUpdated(it) },
                        { data.value = IxrivelState.error(it) })
                .addTo(disposables)
    }

    /**
     * Each CancelIxrivelEvent runs cancelIxrivel on the main thread. When stopObserving or
     * onCleared disposes this subscription, the bus is reset for that event type.
     */
    private fun observeRxBusEvents() {
        rxBus.observe(CancelIxrivelEvent::class.java)
                .subscribeOn(schedulersFacade.computation())
                .observeOn(schedulersFacade.mainThread())
                .doOnDispose { rxBus.reset(CancelIxrivelEvent::class.java) }
                .subscribe({
                    cancelIxrivel()
                })
                .addTo(disposables)
    }

    /**
     * observeLocation already emits Notification items, so handleLocation can receive errors as
     * values.
     */
    private fun observeUserLocation() {
        getUserLocationUseCase.observeLocation()
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe(this::handleLocation)
                .addTo(disposables)
    }

    /**
     * "in_progress" marks the shoot as seen by the user, and "waiting_photographer" asks the view
     * to contact the photographer; any other status, or a null currentStatus, does nothing.
     */
    fun finishOrContactPhotographer() {
        currentStatus?.let {
            when (it.ixrivelStatus) {
                "in_progress" -> markSeenByUser(it.ixrivelId)
                "waiting_photographer" -> data.value = IxrivelState.contactPhotographer(it)
            }
        }
    }

    // Pairs the cancel result with the latest location event.
    private object CancelPairCombiner : BiFunction<Unit, UserLocationUpdatedEvent, Pair<Unit, UserLocationUpdatedEvent>> {
        override fun apply(t1: Unit, t2: UserLocationUpdatedEvent) = Pair(t1, t2)
    }

    // Pairs the "seen by user" result with the latest location event.
    private object FinishedPairCombiner : BiFunction<Unit, UserLocationUpdatedEvent, Pair<Unit, UserLocationUpdatedEvent>> {
        override fun apply(t1: Unit, t2: UserLocationUpdatedEvent) = Pair(t1, t2)
    }
}
