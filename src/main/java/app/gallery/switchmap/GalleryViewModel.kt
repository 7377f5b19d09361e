/*
 * Keeps the gallery screen state in one LiveData and fills it from two separate Rx requests, one
 * for gallery rows and one for the user name. On a first open, openIxrivel starts both requests.
 * After onViewDestroyed has stored the shown photos, it republishes them instead of reloading.
 * Both requests work on the io scheduler and write state on the main thread. The user-name result
 * is also kept in a field so that later success states can carry it, and every subscription goes
 * into the CompositeDisposable that onCleared releases.
 */
package app.gallery.switchmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import app.ixrivel.gallery.state.IxriVelGalleryState
import app.ixrivel.gallery.state.status.LoadStatus
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class GalleryViewModel(
    private val getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase,
    private val data: MutableLiveData<IxriVelGalleryState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

  /**
   * Set from the userName stream's value, not from openIxrivel's argument. It stays null
   * until that stream emits.
   */
  private var userName: String? = null

  /**
   * Returns the same holder this class writes to, not a read-only view of it.
   */
  fun observeGalleryState(): MutableLiveData<IxriVelGalleryState> = data

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
    // Disposing after clearing means any subscription added later is disposed at once instead of
    // being held.
    disposables.dispose()
  }

  fun openIxrivel(ixrivelId: String) {
    val state = data.value
    if (state != null) {
      // Any other status ignores the call, so opening again during a load or after a result starts
      // no new request.
      when (state.status) {
        LoadStatus.ON_VIEW_DESTROYED -> {
          // Reuse the cached photos when the view is recreated
          if (state.photos.isNullOrEmpty() || state.userName == null) {
            loadPhotos(ixrivelId)
            fetchUserName()
          } else {
            data.setValue(IxriVelGalleryState.ofSuccess(state.photos, this.userName))
          }
        }
        else -> {
        }
      }
    } else {
      loadPhotos(ixrivelId)
      fetchUserName()
    }
  }

  private fun loadPhotos(ixrivelId: String) {
    getIxriVelDetailsUseCase.loadGalleryRows(ixrivelId)
        .subscribeOn(schedulersFacade.io())
        .observeOn(schedulersFacade.mainThread())
        .doOnSubscribe { data.setValue(IxriVelGalleryState.ofLoading()) }
        .subscribe({ result ->
          val state = data.value
          // userName is carried over only after ON_VIEW_DESTROYED or ON_USER_NAME_UPDATED.
          // Otherwise the photos state is built without it.
          if (state != null) {
            // doOnSubscribe has already replaced the state with loading. So this sees
            // ON_USER_NAME_UPDATED only if the name arrived during the load, and ON_VIEW_DESTROYED
            // only if the view was torn down meanwhile.
            when (state.status) {
              LoadStatus.ON_VIEW_DESTROYED -> {
                data.setValue(IxriVelGalleryState.ofSuccess(result, this.userName))
              }
              LoadStatus.ON_USER_NAME_UPDATED -> {
                data.setValue(IxriVelGalleryState.ofSuccess(result, this.userName))
              }
              else -> data.setValue(IxriVelGalleryState.ofSuccess(result))
            }
          } else {
            data.setValue(IxriVelGalleryState.ofSuccess(result))
          }
        }, {
          // A failure replaces whatever state exists, including photos that were already shown.
          data.setValue(IxriVelGalleryState.ofError(it))
        }).addTo(disposables)
  }

  /**
   * Republishes only over a success, user-name or saved-view state. With any other status, or no
   * state at all, the new list is dropped.
   */
  fun updatePhotos(photos: List<UserIxrivelGalleryRow>) {
    val state = data.value
    if (state != null) {
      when (state.status) {
        LoadStatus.ON_SUCCESS,
        LoadStatus.ON_USER_NAME_UPDATED,
        LoadStatus.ON_VIEW_DESTROYED -> {
          data.setValue(IxriVelGalleryState.ofSuccess(photos, userName))
        }
        else -> {
        }
      }

    }

  }

  /**
   * Keeps the shown photos and the user name, so openIxrivel can restore them on the next view.
   */
  fun onViewDestroyed(photos: List<UserIxrivelGalleryRow>) {
    data.value = IxriVelGalleryState.ofViewDestroyed(photos, userName)
  }

  private fun fetchUserName() {
    getIxriVelDetailsUseCase.getUserName().subscribeOn(schedulersFacade.io())
        .observeOn(schedulersFacade.mainThread())
        .subscribe({
          // The field is set before publishing so that later loadPhotos and updatePhotos results
          // can attach the name.
          this.userName = it
          data.setValue(IxriVelGalleryState.ofUserNameUpdated(it))
        }, {
          data.setValue(IxriVelGalleryState.ofError(it))
        }).addTo(disposables)
  }
}
