/*
 * Builds GalleryViewModel for ViewModelProviders, passing the four constructor dependencies
 * through unchanged. The LiveData and CompositeDisposable come from whoever creates the factory,
 * so every view model made by one factory instance shares those same objects.
 */
package app.ixrivel.gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import app.ixrivel.gallery.state.IxriVelGalleryState
import app.gallery.switchmap.GalleryViewModel
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class IxriVelGalleryViewModelFactory(
        private val getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase,
        private val data: MutableLiveData<IxriVelGalleryState>,
        private val schedulersFacade: AppSchedulers,
        private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for any supertype of GalleryViewModel, such as
        // ViewModel itself; any other class throws.
        if (modelClass.isAssignableFrom(GalleryViewModel::class.java)) {
            return GalleryViewModel(getIxriVelDetailsUseCase, data, schedulersFacade, disposables) as T
        } else {
            throw IllegalArgumentException("View model not assignable")
        }
    }
}
