/*
 * Carries a program voucher's display and vehicle data and lets Android pass it between components
 * as a Parcelable. writeToParcel flattens every field in a fixed order, and the CREATOR companion
 * rebuilds an instance by reading the fields back in that same order, so the two lists must change
 * together. The class plugs into VoucherUI so that callers can branch on viewType and ask for
 * localized text.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.model.Coordinates

data class ProgramVoucherUI(
    override val id: String,
    override val imageURL: String?,
    override val title: String,
    override val expirationDate: Date,
    override val conditions: String,
    val code: String,
    val location: String,
    val toolsDiscountText: String?,
    val fuelDiscountText: String?,
    var vehicleOBU: String?,
    var vehiclePlate: String?,
    var checkInDate: Date?,
    var checkOutDate: Date?,
    val maxDaysInterval: Int,
    val coordinates: Coordinates
) : VoucherUI(id, imageURL, title, expirationDate, conditions) {

    /**
     * Always PROGRAM for this class, so code that switches on VoucherUI.viewType treats every
     * instance as a program voucher.
     */
    override val viewType: ViewType
        get() = ViewType.PROGRAM

    override fun getLabel(context: Context): String {
        return context.getString(R.string.programs)
    }

    override fun getDescription(context: Context): String {
        return context.getString(R.string.programs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Dates go through writeSerializable, so a null checkInDate or checkOutDate is written and
     * read back as null; Coordinates is nested using its own Parcelable flattening.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeSerializable(expirationDate)
        parcel.writeString(conditions)
        parcel.writeString(code)
        parcel.writeString(location)
        parcel.writeString(toolsDiscountText)
        parcel.writeString(fuelDiscountText)
        parcel.writeString(vehicleOBU)
        parcel.writeString(vehiclePlate)
        parcel.writeSerializable(checkInDate)
        parcel.writeSerializable(checkOutDate)
        parcel.writeInt(maxDaysInterval)
        parcel.writeParcelable(coordinates, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProgramVoucherUI> {
        /**
         * Reads must mirror writeToParcel field by field. The non-null arguments use !!, so a
         * parcel holding null at one of those positions throws instead of building a voucher.
         */
        override fun createFromParcel(parcel: Parcel): ProgramVoucherUI {
            return ProgramVoucherUI(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt(),
                parcel.readParcelable<Coordinates>(ProgramVoucherUI::class.java.classLoader)!!
            )
        }

        /**
         * Slots start as null until filled.
         */
        override fun newArray(size: Int): Array<ProgramVoucherUI?> {
            return arrayOfNulls(size)
        }
    }
}
