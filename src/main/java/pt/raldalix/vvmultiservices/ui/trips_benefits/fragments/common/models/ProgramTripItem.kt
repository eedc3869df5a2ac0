/*
 * Holds one trip offer and lets it travel between Android components as a Parcelable.
 * writeToParcel and createFromParcel must read and write the fields in the same order and with the
 * same types. The detail list is stored as a count followed by each detail's own fields, and
 * descList reads it back in that sequence. If the two sides fall out of step, every later field is
 * read wrongly.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models

import android.os.Parcel
import android.os.Parcelable

data class ProgramTripItem(
    val id: Int,
    val title: String,
    val featuredLabel: String?,
    val location: String,
    val imageUrl: String?,
    val oldPrice: Double,
    val retailPrice: Double,
    val points: Int,
    val urlShare: String?,
    val detailList: List<ProgramTripItemDetail>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(featuredLabel)
        dest.writeString(location)
        dest.writeString(imageUrl)
        dest.writeDouble(oldPrice)
        dest.writeDouble(retailPrice)
        dest.writeInt(points)
        dest.writeString(urlShare)
        // The size prefix tells the reader how many detail records follow. For two details the
        // parcel holds 2, then type name and title, then type name and title.
        dest.writeInt(detailList.size)
        detailList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramTripItem> {

        override fun createFromParcel(parcel: Parcel): ProgramTripItem {
            return ProgramTripItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.descList()
            )
        }

        private fun Parcel.descList(): MutableList<ProgramTripItemDetail> {
            val size = readInt()
            val list = mutableListOf<ProgramTripItemDetail>()
            for (i in 0 until size) {
                // Each call takes exactly the fields that one detail wrote, which leaves the
                // parcel ready for the next detail.
                list.add(ProgramTripItemDetail.CREATOR.createFromParcel(this))
            }
            return list
        }

        override fun newArray(size: Int): Array<ProgramTripItem?> {
            return arrayOfNulls(size)
        }
    }
}
