/*
 * Holds one traffic camera's data and flattens it into an Android Parcel, so it can be put into
 * Bundles and other Parcels.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.library.ui.model.Coordinates

data class TrafficCamera(

    val id: String,

    val cameraImage: String?,

    var isFavourite: Boolean,

    val title: String,

    var sortPosition: Int,

    var coordinates: Coordinates?,

    val date: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here must match the reads in createFromParcel one for one; the Boolean is
     * written as 1 or 0, and reading treats any non-zero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(cameraImage)
        writeInt((if (isFavourite) 1 else 0))
        writeString(title)
        writeInt(sortPosition)
        writeParcelable(coordinates, flags)
        writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficCamera> = object :
            Parcelable.Creator<TrafficCamera> {
            // id and title are asserted non-null because only non-nullable properties are written
            // in those slots; the class loader lets the nested Coordinates be resolved.
            override fun createFromParcel(parcel: Parcel): TrafficCamera = TrafficCamera(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable(TrafficCamera::class.java.classLoader),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TrafficCamera?> = arrayOfNulls(size)
        }
    }
}
