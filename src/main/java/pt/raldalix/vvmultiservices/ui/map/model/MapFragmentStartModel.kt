/*
 * Carries an optional service type and an optional map marker through a Parcel. Each field is
 * written behind a 0/1 presence flag so that null survives the round trip. The reader must use the
 * writer's order: service flag, service name, marker flag, then the marker's own fields.
 */
package pt.raldalix.vvmultiservices.ui.map.model

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker

data class MapFragmentStartModel(val serviceTypeEnum: ServiceTypeEnum? = null,
                                 val marker: Marker? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MapFragmentStartModel> {
        override fun createFromParcel(parcel: Parcel): MapFragmentStartModel {
            // Holds the 0/1 presence flag that writeToParcel writes first; 0 means no service name
            // follows.
            val enumOrdinal = parcel.readInt()

            // The enum is restored by its name, so a name unknown to ServiceTypeEnum makes valueOf
            // throw.
            val enum = if (enumOrdinal == 0) null else ServiceTypeEnum.valueOf(parcel.readString()!!)

            val markerExists = parcel.readInt()

            // The marker's fields are read only when its flag was 1, which keeps the reads in step
            // with the writes.
            val marker = if (markerExists == 0) null else Marker.CREATOR.createFromParcel(parcel)

            return MapFragmentStartModel(enum, marker)
        }

        override fun newArray(size: Int): Array<MapFragmentStartModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (serviceTypeEnum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(serviceTypeEnum.name)
        }

        if (marker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            marker.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String {
        return "MapFragmentStartModel(serviceTypeEnum=$serviceTypeEnum, marker=$marker)"
    }
}
