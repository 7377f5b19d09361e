/*
 * Creates PhotographerGalleryViewModel for ViewModelProviders, passing the loader, LiveData,
 * schedulers and CompositeDisposable it was constructed with, so every model it creates shares
 * those same instances.
 */
package app.photographer.gallery.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import photographer.gallery.data.GalleryRowsLoader
import app.photographer.gallery.state.PhotographerGalleryState
import app.photographer.gallery.viewmodel.PhotographerGalleryViewModel
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class PhotographerGalleryViewModelFactory
constructor(
    private val galleryRowsLoader: GalleryRowsLoader,
    private val data: MutableLiveData<PhotographerGalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhotographerGalleryViewModel::class.java)) {
            // The unchecked cast to T holds because the requested class is the view model's class
            // or one of its supertypes; any other class throws IllegalArgumentException.
            return PhotographerGalleryViewModel(
                galleryRowsLoader = galleryRowsLoader,
                data = data,
                schedulersFacade = schedulersFacade,
                disposables = disposables
            ) as T
        }
        throw IllegalArgumentException("View model not assignable")
    }
}
