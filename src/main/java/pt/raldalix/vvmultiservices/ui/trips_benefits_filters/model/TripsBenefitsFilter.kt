/*
 * A selectable filter entry (id, label, drawable icon, selection flag) that can be written to a
 * Parcel and rebuilt from it.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class TripsBenefitsFilter(
    val id: String,
    val name: String,
    @DrawableRes val resourceId: Int,
    var isSelected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = TripsBenefitsFilterCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeInt(this.resourceId)
        // The boolean is stored as an int: true is 1 and false is 0, and the creator treats any
        // nonzero value as true.
        out.writeInt(if (this.isSelected) 1 else 0)

    }

    class TripsBenefitsFilterCreator: Parcelable.Creator<TripsBenefitsFilter> {
        /**
         * Reads the fields back in write order; the !! on id and name throws if the Parcel holds a
         * null string there.
         */
        override fun createFromParcel(parcel: Parcel) = TripsBenefitsFilter(
            id= parcel.readString()!!,
            name = parcel.readString()!!,
            resourceId = parcel.readInt(),
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<TripsBenefitsFilter>(size)
    }
}
