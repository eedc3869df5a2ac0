/*
 * Holds one route option's distance, time, price, vehicle class, highways and destination, and
 * passes it between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and RouteDetailsCreator reads them back in exactly that order, so a change to one must be
 * matched in the other. Each nullable Int or Boolean goes into the parcel as a presence flag
 * followed by its value. The static CREATOR field is the entry point the platform uses to rebuild
 * instances.
 */
package pt.raldalix.vvmultiservices.ui.route.common_models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.library.ui.model.Coordinates

data class RouteDetails(
    val id: String,
    val distanceToDestiny: Long,
    val timeToDestiny: Long,
    val price: String,
    val vehicleClass: Int?,
    val vehicleClassIconUrl: String,
    val sortPosition: Int,
    val totalTimeText: String? = null,
    val totalDistanceText: String? = null,
    val highwaysList: List<String>,
    var destinyLocal: String? = null,
    var destinyIsServiceLocation: Boolean? = false,
    var destinyCoordinates: Coordinates? = null,
    val geoJson: String,
    var addressFallback: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(distanceToDestiny)
        out.writeLong(timeToDestiny)
        out.writeString(price)
        // A null vehicleClass is written as a single 0; a value is written as 1 followed by the
        // value, so class 3 becomes the ints 1, 3. The reader consumes the second int only when
        // the flag is nonzero.
        vehicleClass.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(vehicleClassIconUrl)
        out.writeInt(sortPosition)
        out.writeString(totalTimeText)
        out.writeString(totalDistanceText)
        out.writeStringList(highwaysList)
        out.writeString(destinyLocal)
        // There are three cases: null writes 0, true writes 1 then 1, and false writes 1 then 0,
        // so false and null stay distinct after the round trip.
        destinyIsServiceLocation.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        // The coordinates are written as a nested Parcelable, which may be null. The reader
        // restores them with RouteDetails' class loader.
        out.writeParcelable(destinyCoordinates, flags)
        out.writeString(geoJson)
        out.writeString(addressFallback)
    }

    class RouteDetailsCreator : Parcelable.Creator<RouteDetails> {
        /**
         * Arguments are read positionally in write order. The !! on id, price,
         * vehicleClassIconUrl, geoJson and the highways list throws a NullPointerException if the
         * parcel holds null in those slots.
         */
        override fun createFromParcel(parcel: Parcel): RouteDetails {
            return RouteDetails(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // Any nonzero stored int reads back as true, not only 1.
                        parcel.readInt() != 0
                    }
                },
                parcel.readParcelable(RouteDetails::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<RouteDetails?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetails> = RouteDetailsCreator()
    }
}
