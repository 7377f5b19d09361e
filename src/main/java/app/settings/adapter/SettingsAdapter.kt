/*
 * Shows settings rows in a RecyclerView with one layout for every row and reports each tap as the
 * tapped row's type. onBindViewHolder hands the row, the listener and the schedulers to the
 * holder. The holder sets the title and subtitle from the row type and then subscribes to clicks.
 * listener must be assigned before the first bind, since reading an unset lateinit property
 * throws.
 */
package app.settings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.SettingsRecyclerViewRow
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType.*
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SettingsAdapter(private var rows: ArrayList<SettingsRecyclerViewRow>,
                               private val schedulersFacade: AppSchedulers) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var listener: (SettingsRecyclerViewRowType) -> Unit

    /**
     * The cast holds because onCreateViewHolder only ever creates SettingsViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsViewHolder).bind(rows[position], listener, schedulersFacade)
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All rows share the row_settings layout; the viewType argument is not used.
        return SettingsViewHolder(parent.inflate(R.layout.row_settings))
    }

    class SettingsViewHolder(private var rowView: View) : RecyclerView.ViewHolder(rowView) {

        private fun bindTitle(type: SettingsRecyclerViewRowType) {
            // The when has no else branch, so it must cover every row type; a new type needs a
            // title here before the code compiles.
            rowView.findViewById<TextView>(ResourceIds.settingsRowTitle).text = when (type) {
                MY_PROFILE -> rowView.context.getString(R.string.photographer_main_settings_fragment_first_row_title)
                BECOME_PHOTOGRAPHER -> rowView.context.getString(R.string.photographer_main_settings_fragment_second_row_title)
                EXPLORE_PARTNERS -> rowView.context.getString(R.string.photographer_main_settings_fragment_third_row_title)
                TERMS_AND_CONDITIONS -> rowView.context.getString(R.string.photographer_main_settings_fragment_fourth_row_title)
                INVITE_FRIENDS -> rowView.context.getString(R.string.user_main_settings_fragment_fifth_row_title)
            }
        }

        private fun bindSubtitle(type: SettingsRecyclerViewRowType) {
            // Both visibility and text are set on every bind because a recycled holder may still
            // show the invite subtitle from an earlier row.
            rowView.findViewById<TextView>(ResourceIds.settingsRowSubtitle).visibility = when (type) {
                INVITE_FRIENDS -> View.VISIBLE
                else -> View.GONE
            }
            // For every type other than INVITE_FRIENDS the text is cleared to null, in addition to
            // the view being hidden.
            rowView.findViewById<TextView>(ResourceIds.settingsRowSubtitle).text = when (type) {
                INVITE_FRIENDS -> rowView.context.getString(R.string.user_main_settings_fragment_fifth_row_subtitle)
                else -> null
            }
        }

        fun bind(row: SettingsRecyclerViewRow, listener: (SettingsRecyclerViewRowType) -> Unit, schedulersFacade: AppSchedulers) {
            bindTitle(row.type)
            bindSubtitle(row.type)
            // Only the first click in each 300 ms window reaches the listener, and it is delivered
            // on schedulersFacade.mainThread().
            RxView.clicks(rowView)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(schedulersFacade.mainThread())
                    .subscribe(RowClickObserver(listener, row))
        }

        /**
         * Keeps the row it was made for, so each tap reports that row's type to the listener.
         */
        private class RowClickObserver(private val listener: (SettingsRecyclerViewRowType) -> Unit, private val row: SettingsRecyclerViewRow) : Consumer<Any> {

            override fun accept(o: Any) {
                listener(row.type)
            }

        }
    }
}
