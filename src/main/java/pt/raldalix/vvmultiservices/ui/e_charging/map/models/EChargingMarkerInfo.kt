/*
 * Pairs map coordinates with the list of charging offer markers at that point and makes the pair
 * parcelable. The write side emits the coordinates, then the list size, then each marker, and the
 * read side consumes them in that same order.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.map.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.talrezo.library.ui.model.Coordinates

data class EChargingMarkerInfo(val coordinates: Coordinates, val offersList: List<EChargingMarker>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EChargingMarkerInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EChargingMarkerInfo = EChargingMarkerInfo(
            parcel.readParcelable<Coordinates>(EChargingMarkerInfo::class.java.classLoader)!!,
            parcel.readInt().let { size ->
                ArrayList<EChargingMarker?>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readParcelable(EChargingMarkerInfo::class.java.classLoader))
                    }
                }
            } as List<EChargingMarker>
        )

        override fun newArray(size: Int): Array<EChargingMarkerInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(coordinates, flags)
        // The list is non-null, so a bare size prefix is enough. An empty list writes 0, and the
        // reader's loop then reads no markers.
        out.writeInt(offersList.size)
        for (item in offersList) {
            out.writeParcelable(item, flags)
        }
    }
}
