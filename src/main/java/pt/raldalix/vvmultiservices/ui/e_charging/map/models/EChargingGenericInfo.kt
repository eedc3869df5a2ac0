/*
 * Lets one charging location's display data travel between Android components in a Parcel. A
 * Parcel carries no field names, so writeToParcel and createFromParcel must handle the same fields
 * in the same order with the same encoding. Any field change must be made in both, or every later
 * value is read from the wrong offset.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.map.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingLocationMetadata
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker

data class EChargingGenericInfo(
    val name: String?,
    val locationMetadata: EChargingLocationMetadata?,
    val distance: Double?,
    val address: String?,
    val cardsList: List<EChargingCard>?,
    val lat: Double,
    val lng: Double,
    val isFavorite: Boolean,
    val sortPosition: Int,
    val markersInfo: List<EChargingMarker>?,
    val isDebitDirectReference: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EChargingGenericInfo> {
        // Nullable values are preceded by a 0/1 presence flag.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EChargingGenericInfo = EChargingGenericInfo(
            parcel.readString(),
            parcel.readParcelable(EChargingGenericInfo::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<EChargingCard?>(size).apply {
                    // Reads exactly the count written by writeToParcel. A list written as empty
                    // (flag 1, size 0) comes back as an empty list, not null.
                    for (i in 0 until size) {
                        add(parcel.readParcelable(EChargingGenericInfo::class.java.classLoader))
                    }
                }
            } as List<EChargingCard>,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<EChargingMarker?>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readParcelable(EChargingGenericInfo::class.java.classLoader))
                    }
                }
            } as List<EChargingMarker>,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<EChargingGenericInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // name, address and locationMetadata get no presence flag, because writeString and
        // writeParcelable record null themselves.
        out.writeString(name)
        out.writeParcelable(locationMetadata, flags)
        // A distance of 12.5 is written as 1 then 12.5. Null is a single 0 with no double after
        // it.
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        out.writeString(address)
        if (cardsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cardsList.size)
            for (item in cardsList) {
                out.writeParcelable(item, flags)
            }
        }
        // lat and lng are non-null, so they are written bare with no presence flag.
        out.writeDouble(lat)
        out.writeDouble(lng)
        // The boolean is stored as an int, and the reader treats any non-zero value as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(sortPosition)
        if (markersInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(markersInfo.size)
            for (item in markersInfo) {
                out.writeParcelable(item, flags)
            }
        }
        // Three states need up to two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1. The reader mirrors this with nested readInt calls.
        if (isDebitDirectReference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDebitDirectReference) 1 else 0)
        }
    }
}
