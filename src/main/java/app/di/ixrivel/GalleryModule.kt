/*
 * Builds the photographer gallery screen's parts: a view-model factory wired with the rows loader,
 * a new MutableLiveData and a new CompositeDisposable, a layout manager that takes the fragment's
 * context, and an adapter that starts with no rows.
 */
package app.di.ixrivel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import photographer.gallery.adapter.GalleryRowAdapter
import photographer.gallery.data.GalleryRowsLoader
import app.di.ixrivel.injection.PhotographerGalleryFragment
import app.photographer.gallery.viewmodel.factory.PhotographerGalleryViewModelFactory
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class GalleryModule {

    fun provideViewModelFactory(schedulersFacade: AppSchedulers, galleryRowsLoader: GalleryRowsLoader): PhotographerGalleryViewModelFactory {
        // Each call creates its own LiveData and disposable container, so factories from separate
        // calls share no state.
        return PhotographerGalleryViewModelFactory(galleryRowsLoader, MutableLiveData(), schedulersFacade, CompositeDisposable())
    }

    fun provideLayoutManager(fragment: PhotographerGalleryFragment): LinearLayoutManager {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run after attachment.
        return LinearLayoutManager(fragment.requireContext())
    }

    fun provideAdapter(context: Context, schedulersFacade: AppSchedulers): GalleryRowAdapter {
        return GalleryRowAdapter(ArrayList(), schedulersFacade)
    }

}
