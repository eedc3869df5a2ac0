/*
 * Shows a grid of benefit items in the RecyclerView from its inflated layout, or calls gone() when
 * there is no board. Each setBenefitsBoard call builds a fresh GridLayoutManager from the model's
 * span count. It gives BenefitSpanSizeLookup the indices of CompleteRow items together with that
 * span count, then hands the items to the lazily created adapter and calls show().
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.view.benefit_board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import benefitboard.BenefitBoardModel
import benefitboard.BenefitSpanSizeLookup
import boardadapter.BenefitsBoardAdapter
import databinding.ViewBenefitBoardBinding
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.view.benefit_board.adapter.model.BenefitItem

class BenefitBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Passing this as the parent attaches the inflated layout's views directly to this linear
     * layout.
     */
    val binding = ViewBenefitBoardBinding.inflate(LayoutInflater.from(context), this)
    private val benefitsBoardAdapter by lazy {
        BenefitsBoardAdapter()
    }

    init {
        orientation = VERTICAL
        binding.recyclerView.adapter = benefitsBoardAdapter
    }

    fun setBenefitsBoard(benefitBoard: BenefitBoardModel?) {
        if (benefitBoard == null) {
            gone()
        } else {
            // Positions of the items that take a whole row
            val completeRowIds = benefitBoard.items.withIndex().filter {
                it.value.type == BenefitItem.CompleteRow
            }.map {
                it.index
            }
            // Each call replaces any earlier manager, so a board with a different span count takes
            // effect; for example, items typed [other, CompleteRow, other] give completeRowIds
            // [1].
            val layoutManager =
                GridLayoutManager(context, benefitBoard.spanCount, RecyclerView.VERTICAL, false)
            layoutManager.spanSizeLookup =
                BenefitSpanSizeLookup(completeRowIds, benefitBoard.spanCount)
            binding.recyclerView.layoutManager = layoutManager

            benefitsBoardAdapter.setItems(benefitBoard.items)
            show()
        }
    }

    fun setIsNestedScrollingEnabled(isNestedScrollingEnabled: Boolean) {
        binding.recyclerView.isNestedScrollingEnabled = isNestedScrollingEnabled
    }
}
