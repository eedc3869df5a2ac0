/*
 * An immutable vehicle value holding an OBU and an optional display name, which can be written to
 * and rebuilt from a Parcel. Equality and hashing use both fields, and toString returns the
 * display name or an empty string when it is absent.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.program.models

import android.os.Parcel
import android.os.Parcelable

class VehicleUI(
    val OBU: String,
    val displayName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: OBU first, then displayName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(OBU)
        out.writeString(displayName)
    }

    override fun toString(): String {
        return displayName ?: ""
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike, and a null name
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = OBU.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleUI) return false
        if (OBU != other.OBU) return false
        if (displayName != other.displayName) return false
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleUI> = VehicleUICreator()
    }

    class VehicleUICreator : Parcelable.Creator<VehicleUI> {
        override fun createFromParcel(parcel: Parcel): VehicleUI {
            val obu = parcel.readString()
            val displayName = parcel.readString()
            // A null OBU read from the parcel throws at the assertion, while displayName may stay
            // null.
            return VehicleUI(obu!!, displayName)
        }

        override fun newArray(size: Int): Array<VehicleUI?> {
            return arrayOfNulls(size)
        }
    }
}
