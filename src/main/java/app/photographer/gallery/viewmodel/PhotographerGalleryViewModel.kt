/*
 * Loads gallery rows and publishes each phase as a PhotographerGalleryState through the injected
 * LiveData that the fragment observes. Each subscription is kept in the CompositeDisposable, which
 * onCleared disposes.
 */
package app.photographer.gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import photographer.gallery.data.GalleryRowsLoader
import app.photographer.gallery.state.PhotographerGalleryState
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PhotographerGalleryViewModel
constructor(
    private val galleryRowsLoader: GalleryRowsLoader,
    private val data: MutableLiveData<PhotographerGalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    fun getState(): MutableLiveData<PhotographerGalleryState> = data

    fun loadPhotoSessions() {
        fetchPhotoSessions()
    }

    private fun fetchPhotoSessions() {
        // The work runs on the io scheduler and results come back on the main thread, where
        // assigning LiveData.value is allowed. Loading is set as soon as the chain is subscribed,
        // before any rows arrive.
        galleryRowsLoader.loadIxrivelRows()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe {
                data.value = PhotographerGalleryState.loading()
            }.subscribe({
                data.value =
                    PhotographerGalleryState.sessionsUpdated(ArrayList<UserMainGalleryRecyclerViewRow>(it))
            }, {
                data.value = PhotographerGalleryState.error(it)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // Once disposed, the composite immediately disposes anything added later.
        disposables.dispose()
    }

}
