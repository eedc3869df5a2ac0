/*
 * Stores a named map coordinate and flattens it into a Parcel that the companion creator rebuilds.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.model

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.library.ui.model.Coordinates

data class POIModel(
    val coordinates: Coordinates,
    val name: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match the reads in createFromParcel, coordinates first and then name.
        out.writeParcelable(coordinates, flags)
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<POIModel> {
        /**
         * Either non-null assertion throws if that field reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): POIModel =
            POIModel(
                parcel.readParcelable<Coordinates>(POIModel::class.java.classLoader)!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<POIModel?> = arrayOfNulls(size)
    }
}
