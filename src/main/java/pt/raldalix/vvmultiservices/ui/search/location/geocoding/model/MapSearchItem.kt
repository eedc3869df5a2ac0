/*
 * Holds one searched or picked map location and flattens it into an Android Parcel so it can
 * travel in Intent extras. writeToParcel and CREATOR.createFromParcel walk the fields in the same
 * fixed order, and each nullable number or flag is preceded by an int marker: 0 for null, 1 for
 * present.
 */
package pt.raldalix.vvmultiservices.ui.search.location.geocoding.model

import android.os.Parcel
import android.os.Parcelable

data class MapSearchItem(
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val distanceInMeters: Long? = null,
    val local: String,
    val isHistory: Boolean,
    val placeId: String? = null,
    val isServiceLocation: Boolean? = false
) : Parcelable {

    // nullable values are written as a presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        // Example: latitude 38.7 is written as 1 then 38.7, while a null latitude is written only
        // as 0, so the reader must check the marker before reading a double.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        if (distanceInMeters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(distanceInMeters)
        }
        out.writeString(local)
        out.writeInt(if (isHistory) 1 else 0)
        // placeId needs no marker because writeString records a null string by itself.
        out.writeString(placeId)
        // isServiceLocation takes two ints: the presence marker, then 1 or 0 for the boolean
        // value.
        if (isServiceLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isServiceLocation) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapSearchItem> {
        override fun createFromParcel(parcel: Parcel): MapSearchItem {
            // The reads mirror writeToParcel field by field, so any change to one order must be
            // made in the other or every later field is misread.
            return MapSearchItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Used when unparcelling typed arrays, and every entry starts null.
         */
        override fun newArray(size: Int): Array<MapSearchItem?> {
            return arrayOfNulls(size)
        }
    }
}
