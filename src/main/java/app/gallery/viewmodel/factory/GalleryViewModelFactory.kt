/*
 * Builds GalleryViewModel for a ViewModelProvider from dependencies passed in once, so every model
 * it creates shares the same LiveData, schedulers and CompositeDisposable.
 */
package app.gallery.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.state.GalleryState
import app.gallery.usecase.GalleryRowsUseCase
import app.gallery.viewmodel.GalleryViewModel
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class GalleryViewModelFactory(
    private val galleryRowsUseCase: GalleryRowsUseCase,
    private val data: MutableLiveData<GalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // This check passes for GalleryViewModel or any supertype such as ViewModel. For any other
        // class it throws IllegalArgumentException, and the cast below is unchecked.
        if (!modelClass.isAssignableFrom(GalleryViewModel::class.java)) {
            throw IllegalArgumentException("View model not assignable")
        }
        return GalleryViewModel(galleryRowsUseCase, data, schedulersFacade, disposables) as T
    }
}
