/*
 * Supplies the gallery screen's objects to Dagger: a view model factory, a two-column vertical
 * staggered grid, and an adapter that starts with an empty row list. None of the providers has a
 * scope annotation, so each injection request runs the method again and gets new instances.
 */
package app.gallery.di

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import app.ixrivel.gallery.adapter.GalleryAdapter
import app.ixrivel.gallery.viewmodel.IxriVelGalleryViewModelFactory
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class GalleryModule {

  @Provides
  fun provideViewModelFactory(
      schedulersFacade: AppSchedulers,
      getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase
  ): IxriVelGalleryViewModelFactory {
    // Each call builds a new MutableLiveData and CompositeDisposable for the factory, so
    // separately provided factories never share state.
    return IxriVelGalleryViewModelFactory(
        getIxriVelDetailsUseCase, MutableLiveData(), schedulersFacade, CompositeDisposable()
    )
  }

  @Provides
  fun provideLayoutManager(): StaggeredGridLayoutManager {
    return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
  }

  @Provides
  fun provideAdapter(context: Context, schedulersFacade: AppSchedulers): GalleryAdapter {
    // The non-null assertions make injection throw if any of the three drawables cannot be
    // resolved from the context.
    val selectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_selected_photo)!!
    val unselectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_unselected_photo)!!
    val purchasedIcon = ContextCompat.getDrawable(context, R.drawable.ic_selected_green)!!
    return GalleryAdapter(ArrayList(), selectedIcon, unselectedIcon, purchasedIcon, schedulersFacade)
  }
}
