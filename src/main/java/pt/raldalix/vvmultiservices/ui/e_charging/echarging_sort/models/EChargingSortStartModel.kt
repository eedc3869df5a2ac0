/*
 * Parcelable holder that carries a list of EChargingGenericInfo and two color strings between
 * Android components. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * the item count, each item, serviceColor, then serviceColorGradient.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.echarging_sort.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo

data class EChargingSortStartModel(
    val list : List<EChargingGenericInfo>,
    val serviceColor : String,
    val serviceColorGradient : String
) : Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
        out.writeString(serviceColor)
        out.writeString(serviceColorGradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EChargingSortStartModel> {
            override fun createFromParcel(parcel: Parcel): EChargingSortStartModel {
                // The leading count sizes the list. For example, a count of 3 reads three items in
                // turn from the same parcel before the strings.
                val summary = List(parcel.readInt()) {
                    EChargingGenericInfo.CREATOR.createFromParcel(parcel)
                }

                // The !! throws if a null string was written in this position.
                val serviceColor = parcel.readString()!!
                val serviceColorGradient = parcel.readString()!!

                return EChargingSortStartModel(summary, serviceColor, serviceColorGradient)
            }

            override fun newArray(size: Int): Array<EChargingSortStartModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
