/*
 * Exposes the gallery load through LiveData. Nothing loads until refresh is called. Each load runs
 * on the io scheduler and sets loading, then each row list or the error on the main thread.
 * Subscriptions collect in the injected CompositeDisposable, which onCleared empties and disposes.
 */
package app.gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gallery.state.GalleryState
import app.gallery.usecase.GalleryRowsUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class GalleryViewModel(
    private val galleryRowsUseCase: GalleryRowsUseCase,
    val data: MutableLiveData<GalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    private fun loadPhotosessions() {
        galleryRowsUseCase.loadGalleryRows()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = GalleryState.loading() }
            .subscribe(
                { data.value = GalleryState.photosessionsUpdated(ArrayList(it)) },
                { error -> data.value = GalleryState.failed(error) }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

    /**
     * Each call adds another subscription without disposing earlier ones, so all of them write
     * into the same LiveData until onCleared.
     */
    fun refresh() {
        loadPhotosessions()
    }
}
