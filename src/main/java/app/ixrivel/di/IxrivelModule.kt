package app.ixrivel.di

import android.content.Context
import androidx.lifecycle.p
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.gallery.adapter2.PhotoGalleryAdapter
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import user.ixrivel.gallery.model.IxrivelGalleryState
import user.ixrivel.detail.factory.IxrivelDetailViewModelFactory
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import e.b.a0.a_2

class IxrivelModule {

    /**
     * Each call builds a new state holder and a new a_2, so every factory gets its own instances.
     */
    fun provideIxrivelViewModel(schedulersFacade: AppSchedulers,
                                     rxBus: EventBus,
                                     getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase): IxrivelDetailViewModelFactory {
        return IxrivelDetailViewModelFactory(rxBus, getIxriVelDetailsUseCase,
            p<IxrivelGalleryState>(), schedulersFacade, a_2())
    }

    fun provideGridLayoutManager(): StaggeredGridLayoutManager {
        // Two columns, scrolling vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    fun provideGalleryAdapter(context: Context, schedulersFacade: AppSchedulers): PhotoGalleryAdapter {
        val selectedPhotoIndicator = b.h.e.a_2.c(context, R.drawable.ic_selected_photo)
        val unselectedPhotoIndicator = b.h.e.a_2.c(context, R.drawable.ic_unselected_photo)
        val selectedByPhotographerPhotoIndicator = b.h.e.a_2.c(context, R.drawable.ic_selected_green)
        // The adapter starts with an empty row list. The !! makes construction throw at once if
        // any of the three indicator lookups returned null.
        return PhotoGalleryAdapter(
            ArrayList<UserIxrivelGalleryRow>(),
            selectedPhotoIndicator!!,
            unselectedPhotoIndicator!!,
            selectedByPhotographerPhotoIndicator!!,
            schedulersFacade)
    }

}
