/*
 * Creates the gallery screen's layout manager, an adapter that starts with no rows, and a view
 * model factory.
 */
package app.gallery.di2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.adapter.GalleryRowAdapter
import app.gallery.usecase.GalleryRowsUseCase
import app.photolist.inject.UserGalleryFragment
import app.gallery.viewmodel.factory.GalleryViewModelFactory
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class GalleryModule {

    fun provideLayoutManager(userGalleryFragment: UserGalleryFragment) : LinearLayoutManager {
        // requireContext throws if the fragment is not attached, so this must be called after
        // attachment.
        return LinearLayoutManager(userGalleryFragment.requireContext())
    }

    fun provideAdapter(context: Context, schedulersFacade: AppSchedulers) : GalleryRowAdapter {
        return GalleryRowAdapter(arrayListOf(), schedulersFacade )
    }

    fun provideViewModelFactory(galleryRowsUseCase: GalleryRowsUseCase, schedulersFacade: AppSchedulers, disposable: CompositeDisposable) : GalleryViewModelFactory {
        // Each call creates a new MutableLiveData, so factories from separate calls don't share
        // it; the CompositeDisposable is passed through as given.
        return GalleryViewModelFactory(galleryRowsUseCase, MutableLiveData(), schedulersFacade, disposable)
    }


}
