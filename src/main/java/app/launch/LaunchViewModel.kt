package app.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.firebase.AuthSession
import app.services.factories.CheckAppVersionUseCase
import app.services.factories.GetUserUseCase
import app.splash.effect.SplashEffect
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.BooleanEvent
import com.galrolin.common.extensions.retryWithDelay
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * App launch view model
 */
class LaunchViewModel(
    private val rxBus: EventBus,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val data: MutableLiveData<SplashEffect>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Set from the version check and read only by emitState. When true, the next state is held
     * back in favour of the update dialog, and that emitState call also starts listening for the
     * user's answer.
     */
    private var pendingUpdate: Boolean = false

    /**
     * Holds the last effect given to emitState, even when the update dialog was shown in its
     * place, so reemitState and a declined update can restore it. Error effects set directly on
     * data are never stored here.
     */
    private var currentState: SplashEffect? = null

    /**
     * Starts false and turns true once observeAuthentication sees a non-empty user id; until then
     * ReadyTripleFilter drops every combined item.
     */
    private val fetchedUserIdSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    /**
     * The first flag means a fetch has started and the second is the fetched user. It is set to
     * (true, null) before the request and to (true, user) when the request returns.
     */
    private val fetchedUserSubject: BehaviorSubject<Pair<Boolean, User?>> =
        BehaviorSubject.createDefault(Pair(false, null))

    fun getStateLiveData(): MutableLiveData<SplashEffect> = data

    /**
     * Each call adds new subscriptions to disposables. The subjects keep their values, so on a
     * repeated call a signed-in user's fetch is already marked as started and is not requested
     * again.
     */
    fun start() {

        observeUserStream()
        observeAuthentication()
        checkAppVersion()
    }

    override fun onCleared() {
        super.onCleared()

        // Clearing disposes every current subscription; dispose then makes the composite dispose
        // anything added afterwards at once.
        disposables.clear()
        disposables.dispose()
    }

    /**
     * Does nothing until emitState has run once. It sets the stored effect directly, so a pending
     * update does not bring the dialog back.
     */
    fun reemitState() {

        currentState?.let {

            data.value = it
        }
    }

    /**
     * combineLatest re-emits on each tick and on each subject change, but ReadyStateFilter passes
     * only items tagged with tick 14. If the user arrives at 600 ms, the item for tick 14 at 1400
     * ms carries it. If the user arrives at 2000 ms, the interval has finished but its last value
     * 14 is combined with the new user, so the state resolves then.
     */
    private fun observeUserStream() {

        // Nothing passes until the user id stream marks an id as valid. The interval emits ticks 0
        // to 14, 100 ms apart from the start, so the last tick arrives after 1400 ms.
        Observables.combineLatest(
            fetchedUserIdSubject,
            fetchedUserSubject,
            Observable.intervalRange(0, 15, 0, 100, TimeUnit.MILLISECONDS)
        )
            .subscribeOn(schedulersFacade.io())
            .filter(ReadyTripleFilter::isReady)
            .flatMap {

                // When signed in anonymously, the triple passes with its first flag true, so tick
                // 14 resolves to the welcome screen.
                return@flatMap if (AuthSession.obtain().isSignedInAnonymously()) {

                    // Just return existing data.
                    Observable.just(it)

                } else {

                    // False means no request has been made yet; later items that arrive while the
                    // request runs take the in-progress branch below.
                    if (!it.second.first) {

                        // Marked before subscribing so that items arriving during the request do
                        // not start a second getUser call.
                        fetchedUserSubject.onNext(Pair(true, null))

                        getUserUseCase
                            .getUser()
                            .map { user ->

                                fetchedUserSubject.onNext(Pair(true, user))
                                // This item has first false and no user, so ReadyStateFilter drops
                                // it. The user reaches the subscriber through the
                                // fetchedUserSubject update just above, which makes combineLatest
                                // emit again.
                                Triple(false, Pair(true, null), it.third)
                            }
                            .observeOn(schedulersFacade.mainThread())
                            .doOnError { error ->
                                if (error.message == "Failed to get document because the client is offline.") data.value =
                                    SplashEffect.error(
                                        error
                                    )
                            }
                            .retryWithDelay(OfflineErrorPredicate::isOfflineError, 2, TimeUnit.SECONDS)

                    } else {

                        // Fetch is in-progress.
                        Observable.just(Triple(false, it.second, it.third))
                    }
                }
            }
            .observeOn(schedulersFacade.io())
            .filter(ReadyStateFilter::isReadyState)
            .map(TripleToUserPairMapper::toUserPair)
            .observeOn(schedulersFacade.mainThread())
            .subscribe({

                // first is the anonymous flag from the triple and second is the fetched user,
                // which is null on the anonymous path.
                resolveUserState(it.first, it.second)
            }, { error ->
                if (error.localizedMessage == "value is null") {
                    // Unlike other errors, this one is routed through emitState, so it is stored
                    // as currentState and can be replaced by the update dialog.
                    emitState(SplashEffect.navigateToInputPersonalData())
                } else data.value = SplashEffect.error(error)
            })
            .addTo(disposables)
    }

    /**
     * Subscribed from emitState only when an update is pending; each such call adds one more
     * subscription to the bus.
     */
    private fun observeUpdateTapEvents() {

        rxBus
            .observe(BooleanEvent::class.java)
            .subscribeOn(schedulersFacade.computation())
            .observeOn(schedulersFacade.mainThread())
            .map(UpdateChoiceMapper::isUpdateConfirmed)
            .doOnDispose {
                rxBus.reset(BooleanEvent::class.java)
            }
            .subscribe({
                // True means the user confirmed the update.
                if (it) {
                    // Update tapped.
                    data.value = SplashEffect.openGooglePlay()
                } else if (currentState != null) {
                    // Declining restores the held-back state without going through emitState, so
                    // the dialog is not shown again.
                    currentState?.let { state ->
                        data.value = state
                    }
                } else {
                    // No state had been resolved yet, so the launch flow runs again.
                    start()
                }
            }, UpdateTapErrorConsumer::accept)
            .addTo(disposables)
    }

    /**
     * The answer is only stored, so a state emitted before it arrives is not revisited. Errors
     * that reach the subscriber are ignored, which leaves pendingUpdate false.
     */
    private fun checkAppVersion() {

        checkAppVersionUseCase
            .observeUpdateRequired()
            .toObservable()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .retryWithDelay(
                RetryAlwaysPredicate::accept,
                200,
                TimeUnit.MILLISECONDS,
                5
            )
            .subscribe({
                // Checked when the next state is emitted.
                pendingUpdate = it
            }, CheckVersionErrorConsumer::accept)
            .addTo(disposables)
    }

    /**
     * An empty id becomes an error that EmptyIdErrorPredicate matches for retryWithDelay. Any
     * other error is swallowed, leaving fetchedUserIdSubject false so observeUserStream never
     * resolves.
     */
    private fun observeAuthentication() {

        AuthSession
            .obtain()
            .observeUserId()
            .observeOn(schedulersFacade.io())
            .flatMap(ValidateIdFunction::validateId)
            .retryWithDelay(EmptyIdErrorPredicate::isEmptyIdError, 100, TimeUnit.MILLISECONDS)
            .subscribe({

                // Valid id, Fetch the user.
                fetchedUserIdSubject.onNext(true)

            }, AuthErrorConsumer::accept)
            .addTo(disposables)
    }

    /**
     * The effect is stored before the check so that, if the dialog replaces it, it can be restored
     * later.
     */
    private fun emitState(effect: SplashEffect) {

        currentState = effect

        if (pendingUpdate) {

            observeUpdateTapEvents()
            data.value = SplashEffect.showUpdateAppDialog()
        } else {

            data.value = effect
        }
    }

    /**
     * Checks run in order: an anonymous session comes first, then a user with a non-empty fullName
     * is resolved by role. Otherwise a photographer with an empty name gets the photographer form,
     * and a null user or a non-photographer gets the regular personal-data form.
     */
    private fun resolveUserState(isAnonymous: Boolean, user: User?) {

        if (isAnonymous) {
            emitState(SplashEffect.navigateToWelcome())
        } else if (user != null && user.fullName != "") {

            resolvePhotographerState(user)
        } else if (user?.isPhotographer == true) {
            emitState(SplashEffect.navigateToPhotographerInputPersonalData())
        } else {
            emitState(SplashEffect.navigateToInputPersonalData())
        }
    }

    private fun resolvePhotographerState(user: User) {

        // Only users with a non-empty fullName reach this method.
        if (user.isPhotographer) {
            resolvePhotographerConfirmation(user.isConfirmed)
        } else {
            emitState(SplashEffect.navigateToUserMain())
        }
    }

    private fun resolvePhotographerConfirmation(isConfirmed: Boolean) {

        if (isConfirmed) {
            emitState(SplashEffect.navigateToPhotographerMain())
        } else {
            emitState(SplashEffect.navigateToPhotographerWaitingList())
        }
    }

    @Suppress("ClassName")
    private object OfflineErrorPredicate {
        /**
         * Matches the same offline message that doOnError in observeUserStream checks before it
         * shows an error effect.
         */
        fun isOfflineError(it: Throwable) =
            it.message == "Failed to get document because the client is offline."
    }

    @Suppress("ClassName")
    private object ReadyTripleFilter {
        /**
         * Only the id flag is checked here; the user part is judged later by ReadyStateFilter.
         */
        fun isReady(it: Triple<Boolean, Pair<Boolean, User?>, Long>) = it.first == true
    }

    /**
     * For example, (false, (true, user), 14) passes, while (false, (true, null), 14) and (true,
     * (false, null), 9) are dropped.
     */
    @Suppress("ClassName")
    private object ReadyStateFilter {
        // Passes only on the last interval tick.
        fun isReadyState(it: Triple<Boolean, Pair<Boolean, User?>, Long>) =
            (it.first || it.second.second != null) && (it.third.toInt() == 14)
    }

    @Suppress("ClassName")
    private object TripleToUserPairMapper {
        fun toUserPair(it: Triple<Boolean, Pair<Boolean, User?>, Long>) =
            Pair(it.first, it.second.second)
    }

    @Suppress("ClassName")
    private object UpdateChoiceMapper {
        fun isUpdateConfirmed(it: BooleanEvent) = it.value
    }

    @Suppress("ClassName")
    private object UpdateTapErrorConsumer {
        /**
         * Swallows errors, so a failed subscription ends without any effect reaching the UI.
         */
        fun accept(it: Throwable) = Unit
    }

    @Suppress("ClassName")
    private object CheckVersionErrorConsumer {
        fun accept(it: Throwable) = Unit
    }

    @Suppress("ClassName")
    private object RetryAlwaysPredicate {
        /**
         * Accepts every error, so retryWithDelay never stops because of the error's kind.
         */
        fun accept(it: Throwable) = true
    }

    @Suppress("ClassName")
    private object ValidateIdFunction {
        /**
         * Only the exact empty string fails, and its message must match the text that
         * EmptyIdErrorPredicate checks.
         */
        fun validateId(id: String): Observable<String> =
            if (id == "") Observable.error(Throwable("id is empty")) else Observable.just(id)
    }

    @Suppress("ClassName")
    private object EmptyIdErrorPredicate {
        fun isEmptyIdError(it: Throwable) = it.message == "id is empty"
    }

    @Suppress("ClassName")
    private object AuthErrorConsumer {
        fun accept(it: Throwable) = Unit
    }
}
