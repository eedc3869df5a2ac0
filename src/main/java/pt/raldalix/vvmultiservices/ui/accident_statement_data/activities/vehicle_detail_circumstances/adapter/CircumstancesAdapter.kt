/*
 * Holds the circumstance rows, keeps each item's isChecked in step with its checkbox, and exposes
 * the ticked ids. A toggle goes from the holder callback to updateCircumstance, which updates the
 * item and calls notifyItemChanged with a one-element Boolean list as payload. The payload form of
 * onBindViewHolder then only re-sets the checkbox and its listener, instead of running a full
 * bind.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_circumstances.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import circumstance.CircumstanceItem
import circumstance.CircumstanceView
import recycler.OptionAdapterBase

class CircumstancesAdapter : OptionAdapterBase<CircumstanceItem>() {

    companion object

    override fun setItems(circumstances: MutableList<CircumstanceItem>) {
        // The comparison uses List equality, element by element, so an equal list from a repeated
        // render skips the base setItems.
        if (items != circumstances) {
            super.setItems(circumstances)
        }
    }

    fun getCheckedIds(): ArrayList<Int> {
        // For example, ids 3, 5 and 8 with 5 and 8 checked give [5, 8], in list order.
        return ArrayList(items.filter { it.isChecked }.map { it.id })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a plain rebind, so the base class performs the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The payload is the list built in updateCircumstance, holding the new checked state
            val isChecked = (payloads[0] as List<Boolean>)[0]
            (holder as CircumstanceViewHolder).updateListener(isChecked) { pos, isChecked2 ->
                updateCircumstance(pos, isChecked2)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CircumstanceViewHolder(CircumstanceView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CircumstanceViewHolder).bind(getItem(position)) { pos, isChecked ->
            updateCircumstance(pos, isChecked)
        }
    }

    private fun updateCircumstance(adapterPosition: Int, isChecked: Boolean) {
        // For example, ticking row 2 sets item 2's isChecked to true and then calls
        // notifyItemChanged(2, [true]). If getItem returns null, the item is left unchanged but
        // the row is still notified.
        getItem(adapterPosition)?.isChecked = isChecked
        notifyItemChanged(adapterPosition, arrayListOf(isChecked))
    }
}
