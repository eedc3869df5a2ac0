/*
 * Parcels the map's selected filter ids together with optional e-charging filters. The writer puts
 * a count, then each id, then the nested parcelable, and createFromParcel reads them back in that
 * same order.
 */
package pt.raldalix.vvmultiservices.ui.map.model

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.ui.map.models.EChargingFilters

data class MapServicesFilters(
    val filterIds: MutableList<Int>,
    val eChargingFilters: EChargingFilters? = EChargingFilters()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MapServicesFilters> {
        override fun createFromParcel(parcel: Parcel): MapServicesFilters {
            val size = parcel.readInt()
            val filtersIds = mutableListOf<Int>()
            // Reads exactly as many ints as the count that was written, so an empty list reads
            // back empty.
            repeat(size) {
                filtersIds.add(parcel.readInt())
            }

            // This can return null when null was written; the constructor default applies only
            // when the argument is omitted, so the null is kept.
            val eChargingFilters =
                parcel.readParcelable<EChargingFilters>(MapServicesFilters::class.java.classLoader)

            return MapServicesFilters(filtersIds, eChargingFilters)
        }

        override fun newArray(size: Int): Array<MapServicesFilters?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(filterIds.size)
        filterIds.forEach {
            parcel.writeInt(it)
        }
        parcel.writeParcelable(eChargingFilters, p1)
    }

    override fun toString(): String {
        return "MapServicesFilters(filterIds=$filterIds, eChargingCustomOptions=$eChargingFilters)"
    }
}
