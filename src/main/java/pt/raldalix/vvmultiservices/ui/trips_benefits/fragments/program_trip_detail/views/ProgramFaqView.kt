/*
 * Renders FAQ entries as a vertical accordion. setItems replaces the stored list and recreates one
 * FaqItemView per entry directly in this layout, with this view as each item's expand listener.
 * When an item reports that it expanded, every other FaqItemView child is told to collapse.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.models.ProgramTripDetail

class ProgramFaqView(
    context: Context,
    private val attributes: AttributeSet?
) : LinearLayoutCompat(context, attributes), FaqItemView.ExpandListener {

    private val faqs: MutableList<ProgramTripDetail.Faq> = mutableListOf()

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setItems(items: List<ProgramTripDetail.Faq>) {
        faqs.clear()
        faqs.addAll(items)
        renderItems()
    }

    private fun renderItems() {
        // Clears the old item views first, so repeated setItems calls do not stack duplicates.
        removeAllViews()
        faqs.forEach { faq ->
            val faqItemView = FaqItemView(context, attributes, this)
            faqItemView.setTitle(faq.title)
            faqItemView.setDescription(faq.description)
            addView(faqItemView)
        }
    }

    // Collapses every other item when one is expanded.
    override fun onItemExpanded(view: FaqItemView) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The expanded item itself is skipped, so it stays open while its siblings collapse.
            if (child is FaqItemView && child != view) {
                child.collapse()
            }
        }
    }
}
