/*
 * Presentation model for a partner voucher that extends VoucherUI with partner, points, flag and
 * code data and implements Parcelable by hand. writeToParcel and the creator walk the fields in
 * one fixed order. Booleans are stored as ints 1/0, and the nullable points value as a presence
 * flag plus the value. Derived getters turn the code format and toll flags into the code view type
 * and the dialog message resource.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.vouchers.models.VoucherEntity
import pt.raldalix.vvmultiservices.ui.vouchers.views.VoucherCodeView

data class PartnerVoucherUI(
    override val id: String,
    override val imageURL: String?,
    override val title: String,
    override val expirationDate: Date?,
    override val conditions: String,
    val partnerId: String,
    val partnerName: String,
    val partnerImageURL: String?,
    val isExpiring: Boolean,
    val points: Int?,
    var isBlocked: Boolean,
    val isFree: Boolean,
    val isTollBalance: Boolean,
    val isChangePoints: Boolean,
    private val codeFormat: VoucherEntity.Partner.CodeFormat,
    val raldalixCode: String,
    val walletURL: String,
    val isPointsVouchers: Boolean
) : VoucherUI(id, imageURL, title, expirationDate, conditions) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerVoucherUI> = PartnerVoucherUICreator()
    }

    override fun describeContents() = 0

    class PartnerVoucherUICreator : Parcelable.Creator<PartnerVoucherUI> {
        /**
         * Arguments are positional and must match writeToParcel's order exactly. The !! reads
         * throw if a non-null string field was read back as null.
         */
        override fun createFromParcel(source: Parcel) =
            PartnerVoucherUI(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readSerializable() as Date?,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                VoucherEntity.Partner.CodeFormat.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<PartnerVoucherUI?> = arrayOfNulls(size)
    }

    override val viewType: ViewType
        get() = ViewType.PARTNER

    override fun getLabel(context: Context) = partnerId

    override fun getDescription(context: Context) = partnerName

    /**
     * SIMPLE and BAR_CODE map to their own types, and every other format falls through to QR_CODE.
     */
    val codeViewType: VoucherCodeView.Type
        get() = when (codeFormat) {
            VoucherEntity.Partner.CodeFormat.SIMPLE -> VoucherCodeView.Type.SIMPLE
            VoucherEntity.Partner.CodeFormat.BAR_CODE -> VoucherCodeView.Type.BAR_CODE_ONLY
            else -> VoucherCodeView.Type.QR_CODE
        }

    val changePointsMessageId: Int
        get() = when {
            // The toll balance message needs both isTollBalance and isChangePoints. Any other
            // combination uses the regular voucher message.
            isTollBalance && isChangePoints -> R.string.dialog_change_points_toll_balance_message
            else -> R.string.dialog_change_points_regular_voucher
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(imageURL)
            writeString(title)
            writeSerializable(expirationDate)
            writeString(conditions)
            writeString(partnerId)
            writeString(partnerName)
            writeString(partnerImageURL)
            writeInt(if (isExpiring) 1 else 0)
            val pointsValue = points
            // A non-null value takes two ints (1, then the value) and null takes a single 0,
            // matching the creator's conditional read.
            if (pointsValue != null) {
                writeInt(1)
                writeInt(pointsValue)
            } else writeInt(0)
            writeInt(if (isBlocked) 1 else 0)
            writeInt(if (isFree) 1 else 0)
            writeInt(if (isTollBalance) 1 else 0)
            writeInt(if (isChangePoints) 1 else 0)
            // Stored by enum name, so renaming a CodeFormat constant breaks reading any parcel
            // written with the old name.
            writeString(codeFormat.name)
            writeString(raldalixCode)
            writeString(walletURL)
            writeInt(if (isPointsVouchers) 1 else 0)
        }
    }

}
