/*
 * Shows partner logos and photo-demand counts as square tiles and reports clicks on a tile to a
 * caller-supplied listener. The adapter refills the row list from its constructor in place in
 * updateRows. Each bind loads the logo with Picasso and sends throttled clicks through
 * PartnerClickConsumer on the main-thread scheduler.
 */
package partners.ui

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.PartnersRow
import com.squareup.picasso.Picasso
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PartnersAdapter(private val rows: ArrayList<PartnersRow>,
                      private val displayMetrics: DisplayMetrics,
                      private val schedulersFacade: AppSchedulers) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first bind, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ((row:PartnersRow) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflatedView = parent.inflate(R.layout.row_partners)
        // Each tile is a square one fifth of the screen width minus 3 px, so a 1080 px wide screen
        // gives 1080 / 5 - 3 = 213 px per side.
        inflatedView.layoutParams = ConstraintLayout.LayoutParams(displayMetrics.widthPixels / 5 - 3, displayMetrics.widthPixels / 5 - 3)
        return PartnerViewHolder(inflatedView)
    }

    fun updateRows(updatedList: List<PartnersRow>) {
        // The constructor's list is emptied and then refilled, so passing rows itself would leave
        // it empty.
        rows.clear()
        rows.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PartnerViewHolder.
        val itemHolder = holder as PartnerViewHolder
        itemHolder.bind(rows[position], listener, schedulersFacade)
    }

    class PartnerViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(row: PartnersRow, listener: (row: PartnersRow) -> Unit, schedulersFacade: AppSchedulers) {
            Picasso.get()
                    .load(row.logoUrl)
                    .noFade()
                    .fit()
                    .into(itemView.findViewById<ImageView>(ResourceIds.partnerLogoImageView))

            itemView.findViewById<TextView>(ResourceIds.photoDemandNumberTextView)
                    .text = row.numberOfPhotosDemanded

            // Clicks on the row, ignoring repeats within 300 ms
            RxView.clicks(itemView).throttleFirst(300,TimeUnit.MILLISECONDS).observeOn(schedulersFacade.mainThread()).subscribe(PartnerClickConsumer(listener, row))
        }

        class PartnerClickConsumer(private val listener: (row: PartnersRow) -> Unit,
                                   private val row: PartnersRow) : Consumer<Any> {
            override fun accept(t: Any) {
                // The click event is ignored, and the listener gets the row captured at bind time.
                listener(row)
            }
        }
    }
}
