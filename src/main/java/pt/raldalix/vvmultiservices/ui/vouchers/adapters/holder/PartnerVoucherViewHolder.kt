/*
 * Binds one PartnerVoucherUI to its PartnerVoucherItemView and reports taps on the whole item to
 * an optional listener, passing back the same item that was bound.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.adapters.holder

import pt.talrezo.library.ui.extension.setOnSingleClickListener
import pt.raldalix.vvmultiservices.ui.vouchers.adapters.views.PartnerVoucherItemView
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherUI
import viewholders.BaseViewHolder

class PartnerVoucherViewHolder(
    override val itemView: PartnerVoucherItemView,
    val listener: PartnerVoucherClickListener?
) : BaseViewHolder<PartnerVoucherUI>(itemView) {

    override fun bind(item: PartnerVoucherUI) {
        itemView.bind(item)
        // The lambda captures the item passed to this bind call. With a null listener, a tap does
        // nothing.
        itemView.setOnSingleClickListener {
            listener?.onVoucherClick(item)
        }
    }

    interface PartnerVoucherClickListener {

        fun onVoucherClick(voucher: PartnerVoucherUI)

    }

}
