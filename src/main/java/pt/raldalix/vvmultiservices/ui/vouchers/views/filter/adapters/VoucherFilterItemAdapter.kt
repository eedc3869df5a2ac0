/*
 * Binds VoucherFilterItem objects, held by OptionAdapterBase, to VoucherFilterItemView rows. Each
 * bind copies the title, icon and checked state, sets the first and last flags from the position,
 * then attaches a listener that stores changes on the item and notifies the SelectionListener.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.views.filter.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.OptionAdapterBase
import models.VoucherFilterItem
import widgets.VoucherFilterItemView

class VoucherFilterItemAdapter(private val listener: SelectionListener) :
    OptionAdapterBase<VoucherFilterItem>() {
    interface SelectionListener {
        fun onSelectionChanged()
    }

    /**
     * The getItem result is forced non-null, so a null at a bound position throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position)!!, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(VoucherFilterItemView(parent.context))
    }

    inner class ViewHolder(view: VoucherFilterItemView) : RecyclerView.ViewHolder(view) {
        private val filterView = view

        fun bind(item: VoucherFilterItem, position: Int) {
            filterView.setText(item.title)
            filterView.setIcon(item.icon)
            // Detach the previous item's listener, then show this item's state before its own
            // listener is attached, so setting it never writes into any item.
            filterView.setOnCheckedChangeListener { }
            filterView.setChecked(item.checked)

            if (items.size == 1) {
                // With a single item, only first is assigned.
                filterView.first = (position == 0)
            } else {
                filterView.first = (position == 0)
                filterView.last = (position == (items.size - 1))
            }

            filterView.setOnCheckedChangeListener {
                // This updates the item object itself, which is what
                // VoucherFilterView.getItemsChecked later filters.
                item.checked = it
                listener.onSelectionChanged()
            }
        }
    }
}
