/*
 * Carries optional capacity and occupation counts plus a required status, and writes them to a
 * Parcel in the order the Parcel constructor reads them. Each nullable Int is preceded by a
 * presence flag, and the enum is stored by name.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.ui.map.enums.AvailabilityStatusEnum

data class EChargingAvailability(
    val capacity: Int?,

    val info: AvailabilityStatusEnum,

    val occupation: Int?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readInt(),
        AvailabilityStatusEnum.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null
        else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: capacity 20 writes 1 then 20, while null writes only 0, so the reader consumes
        // one or two ints for this field.
        if(capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capacity)
        }
        parcel.writeString(info.name)
        if(occupation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupation)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingAvailability> {
        override fun createFromParcel(parcel: Parcel): EChargingAvailability {
            return EChargingAvailability(parcel)
        }

        override fun newArray(size: Int): Array<EChargingAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
