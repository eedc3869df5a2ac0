/*
 * Bundles a PartnerVoucherUI with its WalletPasses so both travel together in one Parcel.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerVoucherDataModel(
    val partnerVoucherUI: PartnerVoucherUI,
    val walletPasses: WalletPasses
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerVoucherDataModel> = PartnerVoucherDataModelCreator()
    }

    override fun describeContents() = 0

    class PartnerVoucherDataModelCreator : Parcelable.Creator<PartnerVoucherDataModel> {
        /**
         * Reads the two parts in the order writeToParcel writes them, voucher first and then
         * wallet passes. Each part consumes its own fields from the shared parcel, so swapping the
         * order on either side would misread the data.
         */
        override fun createFromParcel(source: Parcel) =
            PartnerVoucherDataModel(
                partnerVoucherUI = PartnerVoucherUI.CREATOR.createFromParcel(source),
                walletPasses = WalletPasses.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<PartnerVoucherDataModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            partnerVoucherUI.writeToParcel(this, flags)
            walletPasses.writeToParcel(this, flags)
        }
    }

}
