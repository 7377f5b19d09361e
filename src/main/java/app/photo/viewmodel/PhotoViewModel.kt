/*
 * Loads one photo by URL with Picasso and publishes the outcome as PhotoState values on its live
 * data. It can also post a selection event carrying the photo's name on the shared event bus.
 * setPhoto records the URL and name that the other two methods read. onCleared releases the
 * disposable container when the view model ends.
 */
package app.photo.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.photo.state.PhotoState
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.MarkPhotoAsSelectedEvent
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.disposables.CompositeDisposable

internal class PhotoViewModel(
    private val rxBus: EventBus,
    val data: MutableLiveData<PhotoState>,
    schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Both keep their defaults until setPhoto runs, and loadPhoto and markPhotoAsSelected read them at call
     * time, so setPhoto must come first.
     */
    private var photoName: String = ""
    private var photoUrl = ""


    override fun onCleared() {
        super.onCleared()
        // clear drops the current subscriptions. Under RxJava's rules, dispose then makes the
        // container dispose anything added to it later at once.
        disposables.clear()
        disposables.dispose()
    }

    // Picasso holds its Target only weakly, so the view model keeps the latest one.
    private var photoTarget: Target? = null

    fun loadPhoto() {
        // Each call replaces the held target, so only the latest load keeps a strong reference
        // here.
        photoTarget = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapFailed(exception: Exception, errorDrawable: Drawable?) {
                // Picasso invokes target callbacks on the main thread, so the value is assigned
                // directly instead of posted.
                data.value = PhotoState.error(exception)
            }

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                data.value = PhotoState.photoDownloaded(bitmap)
            }
        }
        Picasso.get().load(photoUrl).into(photoTarget!!)
    }

    fun markPhotoAsSelected() {
        // Uses the name stored by the most recent setPhoto call. The event's class is passed as
        // the bus key.
        rxBus.post(
            MarkPhotoAsSelectedEvent(photoName),
            MarkPhotoAsSelectedEvent::class.java
        )
    }

    fun setPhoto(photoUrl: String, photoName: String, ixrivelId: String) {
        this.photoName = photoName
        this.photoUrl = photoUrl
    }
}
