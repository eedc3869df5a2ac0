/*
 * Holds an inspection center's address, schedule and contact text and serializes them as three
 * strings in that order. InspectionCenterDetails calls writeToParcel and createFromParcel directly
 * to embed it inside its own parcel, so these reads and writes must stay aligned with each other.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map.bottom_sheet.model

import android.os.Parcel
import android.os.Parcelable

data class InspectionCenterLocationInfo(
    val address: String,
    val schedule: String,
    val contact: String
) : Parcelable {
    /**
     * Each read throws a null-pointer exception if the parcel holds a null string at that
     * position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(schedule)
        parcel.writeString(contact)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "InspectionCenterLocationInfo(address=$address, schedule=$schedule, contact=$contact)"
    }

    companion object CREATOR : Parcelable.Creator<InspectionCenterLocationInfo> {
        override fun createFromParcel(parcel: Parcel): InspectionCenterLocationInfo {
            return InspectionCenterLocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<InspectionCenterLocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
