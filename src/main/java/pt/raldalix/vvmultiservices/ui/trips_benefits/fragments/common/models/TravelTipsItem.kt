/*
 * A travel tip entry that can be parcelled. The type is stored by its enum name and the date as a
 * Serializable. createFromParcel reads them back in the same order in which writeToParcel wrote
 * them.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TravelTipsItem(
    val id: Int,
    val type: TravelTipsType,
    val title: String,
    val date: Date,
    val imageUrl: String?,
    val lead: String?,
    val urlShare: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type.name)
        dest.writeString(title)
        // Date is written through Java serialization, so it must be read back with
        // readSerializable at the same position.
        dest.writeSerializable(date)
        dest.writeString(imageUrl)
        dest.writeString(lead)
        dest.writeString(urlShare)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TravelTipsItem> {

        override fun createFromParcel(parcel: Parcel): TravelTipsItem {
            return TravelTipsItem(
                parcel.readInt(),
                TravelTipsType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable()!! as Date,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravelTipsItem?> {
            return arrayOfNulls(size)
        }
    }
}
