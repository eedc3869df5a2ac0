/*
 * Binds one CircumstanceItem to a CircumstanceView and reports checkbox toggles back through a
 * callback. The callback receives the holder's position at the moment of the toggle, so the
 * adapter finds the right item even when rows have moved since binding.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_circumstances.adapter

import androidx.recyclerview.widget.RecyclerView
import circumstance.CircumstanceItem
import circumstance.CircumstanceView

class CircumstanceViewHolder(
    circumstanceView: CircumstanceView,
) : RecyclerView.ViewHolder(circumstanceView) {

    fun bind(
        item: CircumstanceItem?,
        callback: (position: Int, isChecked: Boolean) -> Unit,
    ) {
        // When the item is null, the view keeps whatever content it showed before it was recycled.
        item?.let { model ->
            (itemView as CircumstanceView).run {
                setItem(model)
                updateListener(model.isChecked, callback)
            }
        }
    }

    fun updateListener(
        isChecked: Boolean,
        callback: (position: Int, isChecked: Boolean) -> Unit,
    ) {
        (itemView as CircumstanceView).run {
            // Silence the listener so that restoring the state is not reported as a change
            setOnCheckedChangeListener { }
            setChecked(isChecked)
            setOnCheckedChangeListener { checked ->
                callback(adapterPosition, checked)
            }
        }
    }
}
