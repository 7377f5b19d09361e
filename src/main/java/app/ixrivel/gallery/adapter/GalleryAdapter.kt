/*
 * Shows gallery rows in a RecyclerView, and each cell loads its photo through Picasso. The adapter
 * replaces its whole list on updateRows and passes the shared status drawables, scheduler source
 * and click listener to each holder at bind time. Each holder is a Picasso Target. When the bitmap
 * arrives, the holder sets the photo view's aspect ratio from the bitmap size, loads the same URL
 * into the image view, and on success reveals the status button and overlay.
 */
package app.ixrivel.gallery.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.row_photographer_ixrivel_gallery.view.*
import java.util.concurrent.TimeUnit

class GalleryAdapter(
    rows: ArrayList<UserIxrivelGalleryRow>,
    private val selectedPhotoIcon: Drawable,
    private val unselectedPhotoIcon: Drawable,
    private val purchasedPhotoIcon: Drawable,
    private val schedulersFacade: AppSchedulers
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Read-only from outside; updateRows is the only way to replace it.
   */
  var rows = rows
    private set

  /**
   * Must be assigned before the first bind, or onBindViewHolder throws.
   */
  lateinit var listener: (UserIxrivelGalleryRow) -> Unit

  override fun getItemCount() = rows.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
    return PhotoViewHolder(parent.inflate(R.layout.row_photographer_ixrivel_gallery))
  }

  fun updateRows(rows: List<UserIxrivelGalleryRow>) {
    // Copying means later changes to the caller's list do not reach the adapter until the next
    // updateRows.
    this.rows = ArrayList(rows)
    notifyDataSetChanged()
  }

  /**
   * The cast holds because onCreateViewHolder always returns a PhotoViewHolder and no other view
   * types exist.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as PhotoViewHolder).bind(rows[position], selectedPhotoIcon, unselectedPhotoIcon, purchasedPhotoIcon,
        schedulersFacade, listener)
  }

  class PhotoViewHolder(v: View) : RecyclerView.ViewHolder(v), Target {
    private lateinit var model: UserIxrivelGalleryRow

    private lateinit var selectedPhotoIcon: Drawable
    private lateinit var unselectedPhotoIcon: Drawable
    private lateinit var purchasedPhotoIcon: Drawable

    private lateinit var schedulersFacade: AppSchedulers
    private lateinit var listener: (UserIxrivelGalleryRow) -> Unit

    fun bind(
        model: UserIxrivelGalleryRow,
        selectedPhotoIcon: Drawable,
        unselectedPhotoIcon: Drawable,
        purchasedPhotoIcon: Drawable,
        schedulersFacade: AppSchedulers,
        listener: (UserIxrivelGalleryRow) -> Unit
    ) {
      this.model = model
      this.selectedPhotoIcon = selectedPhotoIcon
      this.unselectedPhotoIcon = unselectedPhotoIcon
      this.purchasedPhotoIcon = purchasedPhotoIcon
      this.schedulersFacade = schedulersFacade
      this.listener = listener

      itemView.photoStatusImageButton.isEnabled = true

      subscribeToClicks()

      Picasso.get().load(model.photoUrl).into(this)
    }

    private fun subscribeToClicks() {
      // throttleFirst keeps only the first click in each 300 ms window, so a double tap at 0 and
      // 150 ms calls the listener once. It emits on a computation scheduler, which is why the
      // result is moved back to the main thread.
      RxView.clicks(itemView)
          .throttleFirst(300, TimeUnit.MILLISECONDS)
          .observeOn(schedulersFacade.mainThread())
          .subscribe { listener(model) }
    }

    /**
     * "purchased" shows the purchased icon and "ordered" the selected icon. Any other value, null
     * included, shows the unselected icon.
     */
    private fun applyPhotoStatus(status: String?) {
      when (status) {
        "purchased" -> {
          itemView.photoStatusImageButton.setImageDrawable(purchasedPhotoIcon)
        }
        else -> {
          updateStatusIcon(status == "ordered")
        }
      }
    }

    private fun updateStatusIcon(selected: Boolean) {
      if (selected) {
        itemView.photoStatusImageButton.setImageDrawable(selectedPhotoIcon)
      } else {
        itemView.photoStatusImageButton.setImageDrawable(unselectedPhotoIcon)
      }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
      if (bitmap != null) {
        val constraintSet = ConstraintSet()
        // Example: a 1200×800 bitmap gives "1200:800", so the photo view keeps a 3:2 shape at
        // whatever width its column gives it.
        val ratioStr = String.format("%d:%d", bitmap.width, bitmap.height)
        // Cloning the current constraints first means only the photo's ratio changes when the set
        // is applied back.
        constraintSet.clone(itemView.parentConstraintLayout)
        constraintSet.setDimensionRatio(itemView.photo.id, ratioStr)
        constraintSet.applyTo(itemView.parentConstraintLayout)

        // The first load only measured the bitmap. This request draws it into the image view
        // without the fade animation.
        val requestCreator = Picasso.get().load(model.photoUrl)
        requestCreator.noFade()
        requestCreator.into(itemView.photo, object : Callback {
              override fun onSuccess() {
                // The status button and overlay appear only after the photo is drawn. If this load
                // fails, they keep their previous visibility.
                itemView.photoStatusImageButton.visibility = View.VISIBLE
                itemView.overlayView.visibility = View.VISIBLE

                applyPhotoStatus(model.photoStatus)
              }

              override fun onError(e: Exception?) {}
            })
      }
    }

    /**
     * If the first load fails, the cell gets no ratio, no photo and no status icon.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

    }
  }
}
