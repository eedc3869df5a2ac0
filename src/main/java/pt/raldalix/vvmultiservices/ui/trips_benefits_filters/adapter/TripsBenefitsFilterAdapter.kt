/*
 * Shows selectable trip-benefit filters in a RecyclerView. A tap swaps the row's item for a copy
 * with isSelected flipped. deselectAll builds a cleared copy of the whole list and passes it to
 * applyDiff, with a callback that matches rows by id and redraws them when icon, name or selection
 * changed.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import hf0.TripsBenefitsFilterView
import hf0.TripsBenefitsFilterViewHolder

import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.model.TripsBenefitsFilter

import vm.DiffCallbackBase
import vm.OptionAdapterBase

class TripsBenefitsFilterAdapter(items: MutableList<TripsBenefitsFilter> = mutableListOf()) :
    OptionAdapterBase<TripsBenefitsFilter>(items) {
    /**
     * Takes the new list first and the old list second, which is the reverse of the base
     * constructor's order, so callers must pass (new, old).
     */
    internal class TripsBenefitsFilterDiffCallback(
        newList: List<TripsBenefitsFilter>,
        oldList: List<TripsBenefitsFilter>
    ) : DiffCallbackBase<TripsBenefitsFilter>(oldList, newList) {
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return getNewList()[newPosition].resourceId == getOldList()[oldPosition].resourceId &&
                    getNewList()[newPosition].name == getOldList()[oldPosition].name &&
                    getNewList()[newPosition].isSelected == getOldList()[oldPosition].isSelected
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            // Identity is the id alone, so a row whose selection changes is redrawn in place
            // rather than removed and reinserted.
            return getNewList()[newPosition].id == getOldList()[oldPosition].id
        }

        override fun getNewListSize() = getNewList().size

        override fun getOldListSize() = getOldList().size
    }

    fun deselectAll() {
        // Copies each item instead of mutating it, because isSelected is a var: flipping the
        // shared objects would make old and new compare equal, and no row would redraw.
        val newList = getItems().map { filter -> filter.copy(isSelected = false) }.toMutableList()
        newList.forEach {
            it.isSelected = false
        }
        applyDiff(TripsBenefitsFilterDiffCallback(newList, getItems()))
    }

    fun getSelectedFilters() = this.getItems().filter {
        it.isSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TripsBenefitsFilterView(parent.context)
        return TripsBenefitsFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val benefit = getItem(position)
        (holder as TripsBenefitsFilterViewHolder).bind(benefit) { item, itemPosition, _ ->
            updateItem(item.copy(isSelected = !item.isSelected), itemPosition)
        }
    }
}
