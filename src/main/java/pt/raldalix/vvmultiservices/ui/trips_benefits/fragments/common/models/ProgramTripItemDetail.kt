/*
 * A trip detail made of a Type and a title, which can be parcelled. The type is written by its
 * enum name, not by its numeric code.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models

import android.os.Parcel
import android.os.Parcelable

data class ProgramTripItemDetail(
    val type: Type,
    val title: String
) : Parcelable {
    enum class Type(private val code: Int) {
        GENERIC(1),
        HOTEL(2),
        FUEL(3),
        TOLL(4),
        RESTAURANT(5),
        PARKING(6),
        TICKETS(7),
        TAG_LOCAL(8),
        TAG_MUSEUM(9),
        TAG_RESTAURANT(10),
        TAG_FREE(11),
        TAG_HOTEL(12);

        companion object{

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name means that reading needs valueOf with a matching constant name.
        // Renaming a constant changes what gets written.
        dest.writeString(type.name)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramTripItemDetail> {

        override fun createFromParcel(parcel: Parcel): ProgramTripItemDetail {
            return ProgramTripItemDetail(
                Type.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProgramTripItemDetail?> {
            return arrayOfNulls(size)
        }
    }
}
