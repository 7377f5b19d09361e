/*
 * Builds the photo view model factory from the given schedulers and event bus. Each call also
 * supplies a new empty live data and a new disposable container.
 */
package app.photo.di

import androidx.lifecycle.MutableLiveData
import app.photo.viewmodel.factory.PhotoViewModelFactory
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

class PhotoModule {
    fun providePhotoViewModelFactory(schedulersFacade: AppSchedulers, rxBus: EventBus) =
        PhotoViewModelFactory(
            rxBus,
            MutableLiveData(),
            schedulersFacade,
            CompositeDisposable()
        )

}
