/*
 * Fills a ProgramVoucherItemView field by field from a ProgramVoucherUI: image, title, expiry,
 * location, toll and fuel discount texts, and reservation details. Single taps on the item go to
 * an optional listener along with the bound item.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.adapters.holder

import itemviews.ProgramVoucherItemView
import pt.talrezo.library.ui.extension.setOnSingleClickListener
import pt.raldalix.vvmultiservices.ui.vouchers.models.ProgramVoucherUI
import viewholders.BaseViewHolder

class ProgramVoucherViewHolder(
    override val itemView: ProgramVoucherItemView,
    val listener: ProgramVoucherClickListener?
) : BaseViewHolder<ProgramVoucherUI>(itemView) {

    override fun bind(item: ProgramVoucherUI) {
        itemView.apply {
            setImageURL(item.imageURL)
            setTitle(item.title)
            setExpirationDate(item.expirationDate)
            setLocation(item.location)
            setTollText(item.toolsDiscountText)
            setFuelText(item.fuelDiscountText)
            setReservationDetails(item.vehiclePlate, item.checkInDate, item.checkOutDate)
            // The tap lambda captures this bind's item. When listener is null, a tap does nothing.
            setOnSingleClickListener {
                listener?.onVoucherClick(item)
            }
        }
    }

    interface ProgramVoucherClickListener {

        fun onVoucherClick(voucher: ProgramVoucherUI)

    }

}
