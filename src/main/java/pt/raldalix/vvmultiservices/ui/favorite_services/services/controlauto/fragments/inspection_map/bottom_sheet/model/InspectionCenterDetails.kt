/*
 * Holds one inspection center's details for the map bottom sheet and serializes them as a
 * Parcelable. writeToParcel emits the fields in a fixed order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so any field change must update
 * both.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map.bottom_sheet.model

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.library.ui.model.Coordinates

data class InspectionCenterDetails(
    val id: Int,
    val title: String,
    val distanceToDestiny: String?,
    val timeToDestiny: String?,
    val destiny: Coordinates,
    val inspectionCenterInfo: InspectionCenterLocationInfo
) : Parcelable {
    /**
     * A null title in the parcel throws here. Destiny is resolved with this class's loader. The
     * location info is read inline because writeToParcel writes it without a Parcelable header.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(InspectionCenterDetails::class.java.classLoader)!!,
        InspectionCenterLocationInfo.createFromParcel(parcel)
    )

    /**
     * True only when both strings are non-null; an empty string still counts as present.
     */
    fun hasDistanceAndTime() = this.distanceToDestiny != null && this.timeToDestiny != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(distanceToDestiny)
        parcel.writeString(timeToDestiny)
        parcel.writeParcelable(destiny, flags)
        inspectionCenterInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "InspectionCenterDetails(id=$id, title=$title, distanceToDestiny=$distanceToDestiny, timeToDestiny=$timeToDestiny, destiny=$destiny, inspectionCenterInfo=$inspectionCenterInfo)"
    }

    companion object CREATOR : Parcelable.Creator<InspectionCenterDetails> {
        override fun createFromParcel(parcel: Parcel): InspectionCenterDetails {
            return InspectionCenterDetails(parcel)
        }

        override fun newArray(size: Int): Array<InspectionCenterDetails?> {
            return arrayOfNulls(size)
        }
    }
}
