/*
 * Turns a list of BenefitItem into rows for a sectioned RecyclerView. Every model row is built as
 * a ScheduleVehicleInspectionView around a BenefitView, whatever viewType is asked for. Row clicks
 * pass the model, type and shared element to the BenefitCallback given at construction. That same
 * callback is also handed to SectionedAdapter. setItems copies the incoming list and gives the
 * current and new lists to submitDiff, which compares them through ModelDiffCallback.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefits_list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import benefits.BenefitCallback
import benefits.BenefitItem
import benefits.BenefitView
import benefits.ScheduleVehicleInspectionView
import diff.DiffCallbackBase
import adapters.SectionedAdapter

class BenefitsAdapter(private val callback: BenefitCallback) : SectionedAdapter(callback) {

    override fun onCreateModelViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScheduleVehicleInspectionView(BenefitView(parent.context))
    }

    /**
     * The cast relies on every model holder coming from onCreateModelViewHolder, which only builds
     * ScheduleVehicleInspectionView.
     */
    override fun onBindModelViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ScheduleVehicleInspectionView).bind(getItem(position)) { model, type, sharedElement ->
            callback.onBenefitClicked(model, type, sharedElement)
        }
    }

    override fun setItems(modelList: MutableList<BenefitItem>) {
        val oldList = currentList
        // toList makes a new list, so later changes to the caller's MutableList do not reach the
        // list being diffed.
        val newList = modelList.toList()
        submitDiff(ModelDiffCallback(oldList, newList))
    }

    // Items match by id; contents match when all displayed fields are equal.
    private class ModelDiffCallback(
        oldItems: List<BenefitItem>,
        newItems: List<BenefitItem>
    ) : DiffCallbackBase<BenefitItem>(oldItems, newItems) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // For example, an item with id 7 whose title changes counts as the same item but with
            // changed contents, so it is rebound in place instead of being removed and inserted.
            return oldItems[oldItemPosition].title == newItems[newItemPosition].title &&
                    oldItems[oldItemPosition].description == newItems[newItemPosition].description &&
                    oldItems[oldItemPosition].imageUrl == newItems[newItemPosition].imageUrl &&
                    oldItems[oldItemPosition].label == newItems[newItemPosition].label
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}
