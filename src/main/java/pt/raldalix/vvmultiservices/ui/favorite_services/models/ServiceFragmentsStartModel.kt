/*
 * Carries toolbar colours, an optional traffic camera list, service identifiers and header text to
 * a service screen. It is serialised by hand through Parcel, so writeToParcel and createFromParcel
 * must keep the same field order: two colour strings, then a presence flag, then the camera count
 * and each camera, then serviceTypeId, title, headerText and serviceType.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.models

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCamera

data class ServiceFragmentsStartModel(
    val toolbarColor: String? = null,
    val toolbarGradientColor: String? = null,
    val trafficCamerasList: List<TrafficCamera>? = null,
    val serviceTypeId: String? = null,
    val title: String? = null,
    val headerText: String? = null,
    val serviceType: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarColor)
        dest.writeString(toolbarGradientColor)
        // The 0/1 flag lets the reader tell a null list from an empty one; an empty list writes 1
        // then a size of 0.
        if (trafficCamerasList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trafficCamerasList.size)
            for (i in trafficCamerasList.indices) {
                // Each camera writes itself inline, so TrafficCamera.CREATOR must read back
                // exactly what TrafficCamera.writeToParcel emits, or every later field shifts.
                trafficCamerasList[i].writeToParcel(dest, flags)
            }
        }
        dest.writeString(serviceTypeId)
        dest.writeString(title)
        dest.writeString(headerText)
        dest.writeString(serviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks up a static CREATOR to rebuild instances, which is why
     * this companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<ServiceFragmentsStartModel>  {
        override fun createFromParcel(parcel: Parcel): ServiceFragmentsStartModel {
            val toolbarColor: String? = parcel.readString()
            val toolbarGradientColor: String? = parcel.readString()
            var trafficCamerasList: ArrayList<TrafficCamera>? = null
            // A zero flag leaves the list null; any other value means a count and that many
            // cameras follow.
            if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                trafficCamerasList = ArrayList<TrafficCamera>(len)
                for (i in 0 until len) {
                    trafficCamerasList!!.add(TrafficCamera.CREATOR.createFromParcel(parcel))
                }
            }
            val serviceTypeId: String? = parcel.readString()
            val title: String? = parcel.readString()
            val headerText: String? = parcel.readString()
            val serviceType: String? = parcel.readString()
            return ServiceFragmentsStartModel(
                toolbarColor, toolbarGradientColor, trafficCamerasList, serviceTypeId, title, headerText, serviceType
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceFragmentsStartModel>(size)
    }
}
