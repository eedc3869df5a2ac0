/*
 * Holds one chip's id, label and removal flag and makes it Parcelable, writing and reading the
 * three fields in one fixed order.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters.view.chips

import android.os.Parcel
import android.os.Parcelable

data class ChipModel(
    val id: Int,
    val tag: String,
    var delete: Boolean
) : Parcelable {

    /**
     * Reads in write order; the tag must not be null, and any non-zero int reads as delete true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(tag)
        parcel.writeInt(if (delete) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChipModel> = object : Parcelable.Creator<ChipModel> {
            override fun createFromParcel(parcel: Parcel): ChipModel = ChipModel(parcel)
            override fun newArray(size: Int): Array<ChipModel?> = arrayOfNulls(size)
        }
    }
}
