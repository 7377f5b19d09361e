/*
 * Builds the gallery detail screen's objects by hand: a view model factory wired with the use
 * case, event bus and schedulers, a two-column staggered grid, and a photo adapter given three
 * selection drawables. Nothing is cached, so each provide call returns a fresh object.
 */
package app.ixrivel.di

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.gallery.adapter2.PhotoGalleryAdapter
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import user.ixrivel.gallery.model.IxrivelGalleryState
import user.ixrivel.detail.factory.IxrivelDetailViewModelFactory
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import io.reactivex.disposables.CompositeDisposable

class IxrivelModule {

    /**
     * Each call builds a new state holder and a new CompositeDisposable, so every factory gets its own instances.
     */
    fun provideIxrivelDetailViewModelFactory(schedulersFacade: AppSchedulers,
                                     rxBus: EventBus,
                                     getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase): IxrivelDetailViewModelFactory {
        return IxrivelDetailViewModelFactory(rxBus, getIxriVelDetailsUseCase,
            MutableLiveData<IxrivelGalleryState>(), schedulersFacade, CompositeDisposable())
    }

    fun provideGridLayoutManager(): StaggeredGridLayoutManager {
        // Two spans in vertical orientation give two columns that scroll down, and the staggered
        // layout lets cells of different heights pack without forming aligned rows.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    fun provideGalleryAdapter(context: Context, schedulersFacade: AppSchedulers): PhotoGalleryAdapter {
        val selectedPhotoIndicator = ContextCompat.getDrawable(context, R.drawable.ic_selected_photo)
        val unselectedPhotoIndicator = ContextCompat.getDrawable(context, R.drawable.ic_unselected_photo)
        val selectedByPhotographerPhotoIndicator = ContextCompat.getDrawable(context, R.drawable.ic_selected_green)
        // The adapter starts with an empty row list. ContextCompat.getDrawable can return null,
        // and the !! checks turn a missing drawable into a NullPointerException here rather than
        // later inside the adapter.
        return PhotoGalleryAdapter(
            ArrayList<UserIxrivelGalleryRow>(),
            selectedPhotoIndicator!!,
            unselectedPhotoIndicator!!,
            selectedByPhotographerPhotoIndicator!!,
            schedulersFacade)
    }

}
