package app.ixrivel.presentation

import androidx.lifecycle.p
import androidx.lifecycle.u
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import user.ixrivel.gallery.model.IxrivelGalleryState
import user.ixrivel.gallery.model.state.IxrivelStateType
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.MarkPhotoAsSelectedEvent
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import e.b.a0.a_2
import e.b.a0.b_2
import e.b.b0.f_2
import io.reactivex.rxkotlin.a

class IxrivelViewModel(
    private val getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase,
    rxBus: EventBus,
    data: p<IxrivelGalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: a_2) : u() {

    private val ixrivelData = data
    private var photographerName: String? = null
    private var dropBoxUrl: String? = null

    /**
     * Selection events only take effect after the view was destroyed with rows and a photographer
     * name already in the state. In every other state they are ignored.
     */
    init {
        val photoByPhotographerSelectedObservable = rxBus
            .observe(MarkPhotoAsSelectedEvent::class.java)
            .subscribeOn(schedulersFacade.computation())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(object : f_2<MarkPhotoAsSelectedEvent> {
                override fun a(markPhotoAsSelectedEvent: MarkPhotoAsSelectedEvent) {
                    val oldIxrivelData = ixrivelData.a()
                    oldIxrivelData?.let {
                        when(it.state) {
                            IxrivelStateType.ON_VIEW_DESTROYED -> {
                                it.rows?.let { rows ->
                                    if (rows.isNotEmpty() && it.photographerName != null) {
                                        // Every row with a matching name is marked, not just the
                                        // first. Rows are changed in place and then republished so
                                        // observers see the change.
                                        rows.forEach { row ->
                                            if (row.photoName == markPhotoAsSelectedEvent.photoName) {
                                                row.setSelected(true)
                                            }
                                        }
                                        // Uses the cached photographerName and dropBoxUrl fields,
                                        // not the values held in the old state.
                                        ixrivelData.b(
                                            IxrivelGalleryState.ofRows(
                                                rows, photographerName, dropBoxUrl
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }, object : f_2<Throwable> {
                // After an error the bus subscription ends, so later selection events are no
                // longer seen.
                override fun a(t: Throwable) {
                    ixrivelData.b(IxrivelGalleryState.ofError(t))
                }
            })
        photoByPhotographerSelectedObservable.a(disposables)
    }

    fun getDataLiveData(): p<IxrivelGalleryState> = ixrivelData

    /**
     * With no state yet, everything is fetched. After the view was destroyed, the kept rows are
     * republished if both rows and a name exist; otherwise everything is fetched again. Any other
     * state makes this call do nothing.
     */
    fun loadIxrivel(ixrivelId: String) {
        val oldIxrivelData = ixrivelData.a()
        oldIxrivelData?.let {
            when (it.state) {
                IxrivelStateType.ON_VIEW_DESTROYED -> {
                    val rows = it.rows
                    if (rows != null && rows.isNotEmpty() && it.photographerName != null) {
                        ixrivelData.b(
                            IxrivelGalleryState.ofRows(
                                rows, photographerName, dropBoxUrl
                            )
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
            fetchIxrivelGallery(ixrivelId)
            fetchPhotographerName()
            fetchDropBoxUrl()
        }
    }

    override fun b() {
        super.b()
        disposables.a()
        disposables.dispose()
    }

    private fun fetchIxrivelGallery(ixrivelId: String) {
        val disposable = getIxriVelDetailsUseCase
            .loadGalleryRows(ixrivelId)
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe(object : f_2<b_2> {
                override fun a(t: b_2) {
                    // Show loading before actual gallery loads
                    ixrivelData.b(IxrivelGalleryState.ofLoading())
                }
            })
            .subscribe(object : f_2<List<UserIxrivelGalleryRow>> {
                override fun a(t: List<UserIxrivelGalleryRow>) {
                    // The state is read when the rows arrive, not when the fetch started.
                    val oldIxrivelData = ixrivelData.a()
                    oldIxrivelData?.let {
                        when (it.state) {
                            // Handle the case when the photographer name loads before the gallery
                            IxrivelStateType.ON_PHOTOGRAPHER_NAME_UPDATED -> {
                                ixrivelData.b(IxrivelGalleryState.ofRows(t, photographerName, dropBoxUrl))
                            }
                            IxrivelStateType.ON_VIEW_DESTROYED -> {
                                ixrivelData.b(IxrivelGalleryState.ofRows(t, photographerName, dropBoxUrl))
                            }
                            // Populate the gallery without photographer name and drop box url
                            else -> {
                                ixrivelData.b(IxrivelGalleryState.ofRows(t))
                            }
                        }
                    } ?: run {
                        // No earlier state: populate the gallery only
                        ixrivelData.b(IxrivelGalleryState.ofRows(t))
                    }
                }
            }, object : f_2<Throwable> {
                override fun a(t: Throwable) {
                    // The error replaces whatever state was shown, including rows that were
                    // already loaded.
                    ixrivelData.b(IxrivelGalleryState.ofError(t))
                }
            })
        disposable.a(disposables)
    }

    fun updateGalleryRows(list: List<UserIxrivelGalleryRow>) {
        val oldIxrivelData = ixrivelData.a()
        oldIxrivelData?.let {
            when (it.state) {
                // Keep the loaded photographer name and drop box url with the new rows
                IxrivelStateType.ON_SUCCESS,
                IxrivelStateType.ON_DROPBOX_URL_UPDATED,
                IxrivelStateType.ON_PHOTOGRAPHER_NAME_UPDATED,
                IxrivelStateType.ON_VIEW_DESTROYED -> {
                    // In any other state the given rows are dropped.
                    ixrivelData.b(IxrivelGalleryState.ofRows(list, photographerName, dropBoxUrl))
                }
                else -> {}
            }
        }
    }

    private fun fetchDropBoxUrl() {
        val disposable = getIxriVelDetailsUseCase
            .getDropBoxUrl()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(object : f_2<String> {
                override fun a(t: String) {
                    // Cached before publishing, so that later ofRows states can still carry the
                    // url after this state is replaced.
                    dropBoxUrl = t
                    ixrivelData.b(IxrivelGalleryState.ofDropboxUrl(t))
                }
            }, object : f_2<Throwable> {
                override fun a(t: Throwable) {
                    // A failure of the url stream alone also replaces the whole state with an
                    // error.
                    ixrivelData.b(IxrivelGalleryState.ofError(t))
                }
            })
        disposable.a(disposables)
    }

    private fun fetchPhotographerName() {
        val disposable = getIxriVelDetailsUseCase.getPhotographerName()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .subscribe(object : f_2<String> {
                override fun a(t: String) {
                    // Cached for the same reason as dropBoxUrl: later ofRows states are built from
                    // this field.
                    photographerName = t
                    ixrivelData.b(IxrivelGalleryState.ofPhotographerName(t))
                }
            }, object : f_2<Throwable> {
                override fun a(t: Throwable) {
                    ixrivelData.b(IxrivelGalleryState.ofError(t))
                }
            })
        disposable.a(disposables)
    }
}
