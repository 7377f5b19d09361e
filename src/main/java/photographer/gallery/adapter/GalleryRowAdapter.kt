/*
 * Shows gallery rows in a RecyclerView and reports clicks on rows whose photos are available by
 * passing that row's ixriVelId to onRowClickListener. The adapter keeps its own copy of the row
 * list, which updateRows replaces as a whole. For each position, RowViewHolder.bind fills in the
 * title, subtitle, arrow visibility and profile photo. onRowClickListener is lateinit, so it must
 * be assigned before the first bind or binding throws.
 */
package photographer.gallery.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRowType
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.TimeUnit

class GalleryRowAdapter(private var rows: ArrayList<UserMainGalleryRecyclerViewRow>,
                   private val schedulersFacade: AppSchedulers) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onRowClickListener: (String) -> Unit

    /**
     * The cast always holds because onCreateViewHolder ignores viewType and only ever creates
     * RowViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RowViewHolder).bind(this.rows[position], onRowClickListener, schedulersFacade)
    }

    override fun getItemCount() = this.rows.size

    fun updateRows(rows: ArrayList<UserMainGalleryRecyclerViewRow>) {
        // Copying means later changes to the caller's list do not reach the adapter until
        // updateRows is called again; notifyDataSetChanged then rebinds every visible row.
        this.rows = ArrayList(rows)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RowViewHolder(parent.inflate(R.layout.row_user_main_gallery))
    }

    class RowViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(row: UserMainGalleryRecyclerViewRow, listener: (String) -> Unit, schedulersFacade: AppSchedulers) {

            itemView.findViewById<TextView>(ResourceIds.galleryRowTitle).text = row.title
            itemView.findViewById<TextView>(ResourceIds.galleryRowSubtitle).text = row.subtitle

            bindArrow(row)
            loadProfilePhoto(row.photoUrl)

            // Only rows with available photos react to clicks
            RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(schedulersFacade.mainThread()).subscribe{
                // Clicks arrive after throttleFirst, which keeps the first tap and drops others
                // within 300 ms: taps at 0, 100 and 350 ms pass as 0 and 350. The type check uses
                // the row captured when this bind ran.
                if (row.type == UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE) {
                    listener(row.ixriVelId)
                }
            }

        }

        private fun bindArrow(row: UserMainGalleryRecyclerViewRow) {
            val imageView = itemView.findViewById<ImageView>(ResourceIds.rightArrowImageView)
            // GONE rather than INVISIBLE means the arrow takes no layout space on rows still
            // waiting for photos.
            imageView.visibility = if (row.type == UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE) View.VISIBLE else View.GONE
        }

        private fun loadProfilePhoto(photoUrl: String) {
            // An empty URL means there is no photo; otherwise Picasso shows the placeholder until
            // the image loads into the circular view.
            if (photoUrl != ""){
                val requestCreator = Picasso.get().load(photoUrl)
                requestCreator.placeholder(R.drawable.user_gallery_profile_photo_placeholder)
                requestCreator.into(itemView.findViewById<CircleImageView>(ResourceIds.profilePhotoImageView))
            }else{
                // A recycled view may still await the previous row's photo.
                Picasso.get().cancelRequest(itemView.findViewById<CircleImageView>(ResourceIds.profilePhotoImageView))
                // Setting the placeholder directly stops a recycled view from keeping the photo of
                // the row it showed before.
                itemView.findViewById<CircleImageView>(ResourceIds.profilePhotoImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.user_gallery_profile_photo_placeholder
                    )
                )
            }
        }

    }

}
