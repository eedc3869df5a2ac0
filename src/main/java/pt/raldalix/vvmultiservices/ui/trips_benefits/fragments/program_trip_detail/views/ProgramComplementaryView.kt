/*
 * Shows a vertical list of complementary items and keeps running totals of their old price, retail
 * price and points. setItems copies the list, builds one ComplementaryItemView per entry inside
 * the binding's container, and then recalculates. Each item view gets this view as its change
 * listener, so any item change triggers a fresh sum that is pushed to the TotalsListener. The
 * listener is only called on recalculation and setListener does not recalculate, so set the
 * listener before setItems to receive the first totals.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.ComplementaryViewBinding
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.models.ProgramTripDetail

class ProgramComplementaryView(
    context: Context,
    private val attributes: AttributeSet?
) : LinearLayoutCompat(context, attributes),
    ComplementaryItemView.ItemChangeListener {

    /**
     * Inflated into this view, and the item views go into its container rather than directly into
     * this layout.
     */
    val binding: ComplementaryViewBinding =
        ComplementaryViewBinding.inflate(LayoutInflater.from(context), this)

    private var listener: TotalsListener? = null

    /**
     * These hold the last computed sums and are reset to zero on each recalculation instead of
     * being adjusted by item.
     */
    private var oldPriceTotal = 0.0
    private var retailPriceTotal = 0.0
    private var pointsTotal = 0

    /**
     * Holds its own copy of the items, so later changes to the caller's list do not affect the
     * built views.
     */
    private val complementaries: MutableList<ProgramTripDetail.Complementary> = mutableListOf()

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // No listener can be set yet, so this only zeroes the totals.
        recalculateTotals()
    }

    override fun onItemChanged() {
        recalculateTotals()
    }

    // Sums the totals of all item views and reports them to the listener.
    private fun recalculateTotals() {
        oldPriceTotal = 0.0
        retailPriceTotal = 0.0
        pointsTotal = 0
        for (i in 0 until binding.container.childCount) {
            val view = binding.container.getChildAt(i)
            if (view is ComplementaryItemView) {
                // An item without an old price adds 0. Example: old prices 10.0 and null, retail
                // 8.0 and 5.0 and points 3 and 2 give 10.0, 13.0 and 5.
                oldPriceTotal += view.totalOldPrice ?: 0.0
                retailPriceTotal += view.totalRetailPrice
                pointsTotal += view.totalPoints
            }
        }
        listener?.onTotalsChanged(oldPriceTotal, retailPriceTotal, pointsTotal)
    }

    private fun rebuildItems() {
        binding.container.removeAllViews()
        complementaries.forEach { item ->
            val itemView = ComplementaryItemView(context, attributes, this).apply {
                setComplementary(item)
            }
            binding.container.addView(itemView)
        }
        recalculateTotals()
    }

    fun setItems(items: List<ProgramTripDetail.Complementary>) {
        complementaries.clear()
        complementaries.addAll(items)
        rebuildItems()
    }

    fun setListener(listener: TotalsListener?) {
        this.listener = listener
    }

    interface TotalsListener {
        fun onTotalsChanged(oldPriceTotal: Double, retailPriceTotal: Double, pointsTotal: Int)
    }
}
