/*
 * Holds the gallery screen's state in one LiveData and merges three parallel loads into it: the
 * gallery rows, the photographer's first name and the Dropbox url. Name and url are cached in
 * fields when they arrive, and every viewDestroyed state is rebuilt from those fields plus the
 * current rows, so the combined state can be produced whichever load finishes last. A bus
 * subscription marks photos as selected, but only while the state is ON_VIEW_DESTROYED. All
 * subscriptions go into one CompositeDisposable that is cleared and disposed when the view model
 * is cleared.
 */
package app.ixrivel.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import user.ixrivel.gallery.model.IxrivelGalleryState
import user.ixrivel.gallery.model.state.IxrivelStateType
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.MarkPhotoAsSelectedEvent
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class IxrivelDetailViewModel(
    private val getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase,
    rxBus: EventBus,
    data: MutableLiveData<IxrivelGalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable) : ViewModel() {

    private val ixrivelData = data
    private var photographerName: String? = null
    private var dropBoxUrl: String? = null

    init {
        // This subscription is made in init, so selection events are handled for the whole life of
        // the view model. Results are delivered on the main thread because setValue must be called
        // there.
        rxBus
            .observe(MarkPhotoAsSelectedEvent::class.java)
            .subscribeOn(schedulersFacade.computation())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(object : Consumer<MarkPhotoAsSelectedEvent> {
                override fun accept(markPhotoAsSelectedEvent: MarkPhotoAsSelectedEvent) {
                    ixrivelData.value?.let {
                        when(it.state) {
                            IxrivelStateType.ON_VIEW_DESTROYED -> {
                                it.rows?.let { rows ->
                                    if (rows.isNotEmpty() && it.photographerName != null) {
                                        rows.forEach { row ->
                                            if (row.photoName == markPhotoAsSelectedEvent.photoName) {
                                                // The row object is changed in place, so the same
                                                // list instance is published again. Every row whose
                                                // photoName equals the event's is marked, including
                                                // duplicates.
                                                row.isSelected = true
                                            }
                                        }
                                        ixrivelData.setValue(
                                            IxrivelGalleryState.viewDestroyed(rows, photographerName, dropBoxUrl)
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // An error on the bus stream replaces the whole gallery state and ends this
                    // subscription, so later selection events are no longer received.
                    ixrivelData.setValue(IxrivelGalleryState.error(t))
                }
            })
            .addTo(disposables)
    }

    fun getDataLiveData(): MutableLiveData<IxrivelGalleryState> = ixrivelData

    fun loadIxrivel(ixrivelId: String) {
        // With an existing state, only ON_VIEW_DESTROYED is acted on. In any other state the call
        // does nothing, so a load already in progress is not restarted.
        ixrivelData.value?.let {
            when (it.state) {
                IxrivelStateType.ON_VIEW_DESTROYED -> {
                    val rows = it.rows
                    if (rows != null && rows.isNotEmpty() && it.photographerName != null) {
                        // Rows and name are already present, so the state is republished from
                        // memory without any fetch.
                        ixrivelData.setValue(
                            IxrivelGalleryState.viewDestroyed(rows, photographerName, dropBoxUrl)
                        )
                    } else {
                        // The gallery must be fetched first. loadGalleryRows assigns the use
                        // case's ixrivelObservable, which the name and url fetches read.
                        fetchIxrivelGallery(ixrivelId)
                        fetchPhotographerName()
                        fetchDropBoxUrl()
                    }
                }
                else -> {}
            }
        } ?: run {
            // There is no state yet, so this is the first load and all three fetches start.
            fetchIxrivelGallery(ixrivelId)
            fetchPhotographerName()
            fetchDropBoxUrl()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions; dispose then also makes the container dispose
        // anything added to it later.
        disposables.clear()
        disposables.dispose()
    }

    private fun fetchIxrivelGallery(ixrivelId: String) {
        getIxriVelDetailsUseCase
            .loadGalleryRows(ixrivelId)
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(t: Disposable) {
                    // Show loading before actual gallery loads
                    ixrivelData.setValue(IxrivelGalleryState.loading())
                }
            })
            .subscribe(object : Consumer<List<UserIxrivelGalleryRow>> {
                override fun accept(t: List<UserIxrivelGalleryRow>) {
                    ixrivelData.value?.let {
                        when (it.state) {
                            // Handle the case when the photographer name or the drop box url loads
                            // before the gallery
                            IxrivelStateType.ON_PHOTOGRAPHER_NAME_UPDATED,
                            IxrivelStateType.ON_DROPBOX_URL_UPDATED -> {
                                // For example, if the name arrived first, the state is
                                // ON_PHOTOGRAPHER_NAME_UPDATED, and the rows are merged with the
                                // cached name and whatever url is cached, which may still be null.
                                ixrivelData.setValue(IxrivelGalleryState.viewDestroyed(t, photographerName, dropBoxUrl))
                            }
                            IxrivelStateType.ON_VIEW_DESTROYED -> {
                                ixrivelData.setValue(IxrivelGalleryState.viewDestroyed(t, photographerName, dropBoxUrl))
                            }
                            // Populate the gallery without photographer name and drop box url
                            else -> {
                                // This is the usual path when the state is still the loading state
                                // set in doOnSubscribe.
                                ixrivelData.setValue(IxrivelGalleryState.success(t))
                            }
                        }
                    } ?: run {
                        // No earlier state: populate the gallery only
                        ixrivelData.setValue(IxrivelGalleryState.success(t))
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    ixrivelData.setValue(IxrivelGalleryState.error(t))
                }
            })
            .addTo(disposables)
    }

    /**
     * This method takes an edited row list and republishes it only once one of the four listed
     * states is current; in any other state the list is ignored.
     */
    fun updateGalleryRows(list: List<UserIxrivelGalleryRow>) {
        ixrivelData.value?.let {
            when (it.state) {
                // Keep the loaded photographer name and drop box url with the new rows
                IxrivelStateType.ON_SUCCESS,
                IxrivelStateType.ON_DROPBOX_URL_UPDATED,
                IxrivelStateType.ON_PHOTOGRAPHER_NAME_UPDATED,
                IxrivelStateType.ON_VIEW_DESTROYED -> {
                    ixrivelData.setValue(IxrivelGalleryState.viewDestroyed(list, photographerName, dropBoxUrl))
                }
                else -> {}
            }
        }
    }

    private fun fetchDropBoxUrl() {
        getIxriVelDetailsUseCase
            .getDropBoxUrl()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(t: String) {
                    // Cached before publishing, so that later viewDestroyed states can still carry
                    // the url after this state is replaced.
                    dropBoxUrl = t
                    ixrivelData.setValue(IxrivelGalleryState.dropboxUrlUpdated(t))
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // An error from any of the three loads replaces the state with error. The
                    // gallery's later result then falls into its else branch and publishes success
                    // without name or url.
                    ixrivelData.setValue(IxrivelGalleryState.error(t))
                }
            })
            .addTo(disposables)
    }

    private fun fetchPhotographerName() {
        getIxriVelDetailsUseCase.getPhotographerName()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(t: String) {
                    // Cached for the same reason as dropBoxUrl: later viewDestroyed states are built
                    // from this field.
                    photographerName = t
                    ixrivelData.setValue(IxrivelGalleryState.photographerNameUpdated(t))
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    ixrivelData.setValue(IxrivelGalleryState.error(t))
                }
            })
            .addTo(disposables)
    }
}
