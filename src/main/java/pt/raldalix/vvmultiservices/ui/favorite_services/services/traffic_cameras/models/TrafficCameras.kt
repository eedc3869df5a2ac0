/*
 * Wraps an ordered camera list and an optional required camera id in one Parcelable, writing the
 * cameras inline behind a count.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models

import android.os.Parcel
import android.os.Parcelable

data class TrafficCameras(

    val list: List<TrafficCamera>,

    val requiredCameraId: String? = null,

    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.count())
        // Each camera is written by its own writeToParcel with no class name, so reading must call
        // TrafficCamera.CREATOR directly.
        list.forEach { it.writeToParcel(out,flags)}
        out.writeString(requiredCameraId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficCameras> = object : Parcelable.Creator<TrafficCameras> {
            override fun createFromParcel(parcel: Parcel): TrafficCameras {
                // With three cameras the parcel holds 3, then three records, then the id; an empty
                // list holds 0 and reads the id straight away.
                val eventCount = parcel.readInt()
                val eventList = mutableListOf<TrafficCamera>()
                (0 until eventCount).forEach { _ ->
                    eventList.add(TrafficCamera.CREATOR.createFromParcel(parcel))
                }
                return TrafficCameras(eventList, parcel.readString())
            }

            override fun newArray(size: Int): Array<TrafficCameras?> = arrayOfNulls(size)
        }
    }
}
