/*
 * Displays gallery rows in a RecyclerView, where each holder shows a photo, a selection button and
 * an overlay. On bind, the holder stores the row, icons, schedulers and listener in fields,
 * subscribes to clicks, then starts a Picasso load with itself as the Target. When the bitmap
 * arrives, the holder sizes the photo view to the bitmap's aspect ratio, lets Glide display the
 * image and applies the row's status to the button. Selection clicks flip isSelected on the shared
 * row object, so the list returned by getRows reflects them.
 */
package app.gallery.adapter2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.bumptech.glide.Glide
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.row_user_ixrivel_gallery.view.*
import java.util.concurrent.TimeUnit

class PhotoGalleryAdapter(private var rows: ArrayList<UserIxrivelGalleryRow>,
                          private val selectedPhotoIcon: Drawable,
                          private val unselectedPhotoIcon: Drawable,
                          private val purchasedPhotoIcon: Drawable,
                          private val schedulersFacade: AppSchedulers)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first row is bound, because onBindViewHolder reads it and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ((UserIxrivelGalleryRow) -> Unit)

    /**
     * Returns the adapter's own list rather than a copy, so callers see the isSelected changes
     * made by selection clicks.
     */
    fun getRows(): ArrayList<UserIxrivelGalleryRow> {
        return rows
    }

    override fun getItemCount() = rows.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoViewHolder(parent.inflate(R.layout.row_user_ixrivel_gallery))

    /**
     * Wraps the input in a new ArrayList, so later structural changes to the caller's list do not
     * reach the adapter; every row is then redrawn.
     */
    fun setRows(rows: List<UserIxrivelGalleryRow>) {
        this.rows = ArrayList(rows)
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PhotoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder).bind(rows[position], selectedPhotoIcon, unselectedPhotoIcon, purchasedPhotoIcon, schedulersFacade, listener)
    }

    /**
     * Also acts as a Picasso Target, so the load started in bind reports back to this holder.
     */
    class PhotoViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView), Target {
        private lateinit var listener: ((UserIxrivelGalleryRow) -> Unit)
        private lateinit var model: UserIxrivelGalleryRow

        private lateinit var selectedPhotoIcon: Drawable
        private lateinit var unselectedPhotoIcon: Drawable
        private lateinit var purchasedPhotoIcon: Drawable

        private lateinit var schedulersFacade: AppSchedulers

        /**
         * Fields are set before subscribeToClicks and the Picasso load, because the click handlers
         * and bitmap callbacks read them later.
         */
        fun bind(model: UserIxrivelGalleryRow,
                 selectedPhotoIcon: Drawable,
                 unselectedPhotoIcon: Drawable,
                 purchasedPhotoIcon: Drawable,
                 schedulersFacade: AppSchedulers,
                 listener: (UserIxrivelGalleryRow) -> Unit) {

            this.model = model
            this.selectedPhotoIcon = selectedPhotoIcon
            this.unselectedPhotoIcon = unselectedPhotoIcon
            this.purchasedPhotoIcon = purchasedPhotoIcon
            this.listener = listener
            this.schedulersFacade = schedulersFacade

            subscribeToClicks()

            // The bitmap is used only to measure the aspect ratio; Glide does the actual display
            // in onBitmapLoaded.
            Picasso.get().load(model.photoUrl).noPlaceholder().into(this)
        }


        private fun subscribeToClicks() {
            // throttleFirst passes the first click in each 300 ms window and drops the rest, so
            // clicks at 0, 100 and 350 ms yield two events; results are observed on the main
            // thread because the handlers touch views.
            RxView.clicks(rowView.selectPhotoImageButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(schedulersFacade.mainThread()).subscribe {
                        // Mutates the shared row in place, so the selection survives rebinding.
                        model.isSelected = !model.isSelected
                        showSelectionIcon(model.isSelected)
                    }

            RxView.clicks(rowView).throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(schedulersFacade.mainThread()).subscribe {
                        listener.invoke(model)
                    }
        }

        /**
         * Only the status "uploaded" leaves the button enabled and showing the selection state;
         * any other value shows the purchased icon and disables the button, so the selection
         * cannot be toggled.
         */
        private fun updateStatus(status: String) {

            if (status == "uploaded") {
                rowView.selectPhotoImageButton.isEnabled = true
                showSelectionIcon(model.isSelected)
            } else {
                rowView.selectPhotoImageButton.setImageDrawable(purchasedPhotoIcon)
                rowView.selectPhotoImageButton.isEnabled = false
            }

        }

        private fun showSelectionIcon(selected: Boolean) {
            if (selected) {
                rowView.selectPhotoImageButton.setImageDrawable(selectedPhotoIcon)
            } else {
                rowView.selectPhotoImageButton.setImageDrawable(unselectedPhotoIcon)
            }
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {

            if (bitmap != null) {
                // Give the photo view the aspect ratio of the loaded bitmap
                val set = ConstraintSet()
                // A 1080 by 1920 bitmap gives "1080:1920", so the photo view keeps that ratio
                // inside the constraint layout.
                val proportion = String.format("%d:%d", bitmap.width, bitmap.height)
                // Cloning copies the current constraints, so applyTo changes only the ratio of the
                // photo view.
                set.clone(rowView.parentConstraintLayout)
                set.setDimensionRatio(rowView.photo.id, proportion)
                set.applyTo(rowView.parentConstraintLayout)

                Glide.with(rowView).load(model.photoUrl).into(rowView.photo)
                rowView.selectPhotoImageButton.visibility = View.VISIBLE
                rowView.overlayView.visibility = View.VISIBLE

                // Called last so the status icon overrides any icon set earlier.
                updateStatus(model.photoStatus)
            }

        }

        /**
         * On failure nothing is updated, and the button and overlay keep their previous
         * visibility.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
}
