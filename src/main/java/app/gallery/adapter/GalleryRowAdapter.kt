/*
 * Shows gallery rows in a RecyclerView, giving each row a title, a subtitle, an optional right
 * arrow and a profile photo that Picasso loads. The adapter keeps its own copy of the row list and
 * binds each position through GalleryRowViewHolder. The holder also wires a throttled tap handler
 * that passes the row's ixriVelId to the listener only for rows of type PHOTOS_AVAILABLE. The
 * listener must be set before the first bind.
 */
package app.gallery.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRowType
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GalleryRowAdapter(
        private var rows: ArrayList<UserMainGalleryRecyclerViewRow>, private val schedulersFacade: AppSchedulers) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every bind reads this, so binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ((String) -> Unit)

    fun updateRows(rows: ArrayList<UserMainGalleryRecyclerViewRow>) {
        // Because of this copy, later changes to the caller's list don't reach the adapter until
        // the next updateRows call, which then redraws the whole list.
        this.rows = ArrayList(rows)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryRowViewHolder).bind(rows[position], listener, schedulersFacade)
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * One layout serves all rows, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryRowViewHolder(parent.inflate(R.layout.row_user_main_gallery))
    }

    class GalleryRowViewHolder (private var rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(row: UserMainGalleryRecyclerViewRow, listener: (String) -> Unit, schedulersFacade: AppSchedulers) {
            with(rootView) {
                findViewById<TextView>(R.id.galleryRowTitle).text = row.title
                findViewById<TextView>(R.id.galleryRowSubtitle).text = row.subtitle
            }
            bindRightArrow(row)
            bindProfilePhoto(row.photoUrl)
            // Ignore repeated taps within 300 ms
            RxView.clicks(rootView)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(schedulersFacade.mainThread())
                    .subscribe(RowClickConsumer(row, listener))
        }

        private fun bindRightArrow(row: UserMainGalleryRecyclerViewRow) {
            val rightArrowImageView: ImageView = rootView.findViewById(R.id.rightArrowImageView)
            // GONE, not INVISIBLE, so rows without photos also give up the arrow's space in the
            // layout.
            rightArrowImageView.visibility = if(row.type == UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE) View.VISIBLE else View.GONE
        }

        private fun bindProfilePhoto(photoUrl: String) {
            // An empty URL takes the placeholder branch. Any other string goes to Picasso, which
            // shows the placeholder until the load finishes.
            if (photoUrl != "") {
                Picasso.get().load(photoUrl).placeholder(R.drawable.user_gallery_profile_photo_placeholder).into(rootView.findViewById<CircleImageView>(R.id.profilePhotoImageView))
            } else {
                // Cancelling its pending load and setting the drawable explicitly keep a recycled view
                // from showing the previous row's photo.
                Picasso.get().cancelRequest(rootView.findViewById<CircleImageView>(R.id.profilePhotoImageView))
                rootView.findViewById<CircleImageView>(R.id.profilePhotoImageView).setImageDrawable(ContextCompat.getDrawable(rootView.context, R.drawable.user_gallery_profile_photo_placeholder))
            }
        }

        private class RowClickConsumer (private val row: UserMainGalleryRecyclerViewRow, private val listener: (String) -> Unit) : Consumer<Any>{

            override fun accept(t: Any) {
                // Taps on rows of other types are consumed without calling the listener.
                if (row.type == UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE) {
                    listener(row.ixriVelId)
                }
            }
        }
    }
}
