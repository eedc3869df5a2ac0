/*
 * Vertical list of a location's outlets in the bottom sheet, backed by one OutletsAdapter that the
 * view creates itself. bindCards sets which outlet fields the adapter shows, clears its options
 * and loads new ones from the cards, then attaches the adapter to the RecyclerView.
 */
package pt.talrezo.echarging.ui.map.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.BottomSheetOutletsBinding
import outlets.OutletsAdapter
import pt.talrezo.echarging.linkbeyond.models.EChargingCard

class BottomSheetOutletsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    private val binding: BottomSheetOutletsBinding =
        BottomSheetOutletsBinding.inflate(LayoutInflater.from(context), this)

    var adapter: OutletsAdapter = OutletsAdapter()

    init {
        // Full width and content height by default. A parent that assigns its own params when
        // adding this view replaces these.
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun bindCards(cardsList: List<EChargingCard>, fieldsVisibleState: OutletView.FieldsVisibleState?) {
        adapter.setFieldsVisibleState(fieldsVisibleState = fieldsVisibleState)
        adapter.resetOptions()
        adapter.bindOptions(cardsList)
        // A new layout manager is created and the adapter is reattached on every bind.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }
}
