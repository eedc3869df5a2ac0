/*
 * Parcels an optional limit and skip pair; writeLong cannot carry null, so each value is preceded
 * by an int flag, 0 for absent and 1 for present.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingPaging(
    val limit: Long?,
    val skip: Long?
) : Parcelable {

    /**
     * Example: limit 20 and skip null write 1, 20, 0; the reader sees flag 1 and reads 20, then
     * sees flag 0 and reads nothing more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(limit)
        }

        if (skip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(skip)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingPaging> {
        override fun createFromParcel(parcel: Parcel): EChargingPaging {
            val limit = if (parcel.readInt() == 0) { null } else { parcel.readLong() }
            val skip = if (parcel.readInt() == 0) { null } else { parcel.readLong() }

            return EChargingPaging(limit, skip)
        }

        override fun newArray(size: Int): Array<EChargingPaging?> {
            return arrayOfNulls(size)
        }
    }
}
