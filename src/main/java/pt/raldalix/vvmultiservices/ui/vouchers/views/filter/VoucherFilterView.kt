/*
 * Shows a horizontal, snapping row of filter items and reports selection changes to an optional
 * FilterListener. The constructor sets up the RecyclerView, then seeds the adapter with a fixed
 * list: one programs entry and three partner entries, each tagged with the class name of the
 * voucher UI model it filters. Item views write checked flags back into the item objects, the
 * adapter calls onSelectionChanged, and this view forwards the call. getItemsChecked reads those
 * flags back.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.views.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import databinding.VoucherFilterBinding
import models.VoucherFilterItem
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.models.ProgramVoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.views.filter.adapters.VoucherFilterItemAdapter
import recycler.HorizontalSnapHelper

class VoucherFilterView : LinearLayoutCompat, VoucherFilterItemAdapter.SelectionListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        // Width fills the parent and height wraps the content, set here in code.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // This must run before setItems, because the lazy adapter is created and attached here and
        // setItems passes the list to that same instance.
        setupRecyclerView()
        // Every entry has an empty id, so only the type (a ProgramVoucherUI or PartnerVoucherUI
        // class name) and the title tell entries apart.
        setItems(listOf(
            VoucherFilterItem(
                id = "",
                title = context.getString(R.string.programs),
                type = ProgramVoucherUI::class.java.name
            ),
            VoucherFilterItem(
                id = "",
                icon = ContextCompat.getDrawable(context, R.drawable.ic_galp),
                title = "Acme Fuel",
                type = PartnerVoucherUI::class.java.name
            ),
            VoucherFilterItem(
                id = "",
                icon = ContextCompat.getDrawable(context, R.drawable.ic_colibri_green),
                title = "Bluebird",
                type = PartnerVoucherUI::class.java.name
            ),
            VoucherFilterItem(
                id = "",
                icon = ContextCompat.getDrawable(context, R.drawable.ic_via_verde),
                title = "Northgate",
                type = PartnerVoucherUI::class.java.name
            )
        ))
    }

    /**
     * With no listener set, selection changes still update the items but notify nobody.
     */
    var listener: FilterListener? = null
    private val binding = VoucherFilterBinding.inflate(LayoutInflater.from(context), this)
    private val voucherFilterItemAdapter by lazy { VoucherFilterItemAdapter(this) }
    private val snapHelper: SnapHelper by lazy { HorizontalSnapHelper() }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.adapter = voucherFilterItemAdapter

        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Returns a new list of the items whose checked flag is true, or an empty list when none are
     * checked.
     */
    fun getItemsChecked(): List<VoucherFilterItem> {
        return voucherFilterItemAdapter.items.filter { it.checked }
    }

    fun setItems(vouchFilterList: List<VoucherFilterItem>) {
        voucherFilterItemAdapter.setItems(vouchFilterList)
    }

    /**
     * The adapter calls this after an item's checked flag has changed.
     */
    override fun onSelectionChanged() {
        listener?.onFilterChanged()
    }

    interface FilterListener {
        fun onFilterChanged()
    }
}
