/*
 * Carries one map marker across Android parcels: a required name and charging info, optional
 * service ids and an optional Cluster coordinate pair. Marker.writeToParcel and Marker.CREATOR
 * must agree on field order, and each nullable field is preceded by an int flag (0 absent, 1
 * present) so the reader knows whether a value follows. Cluster parcels inline as two doubles, and
 * both classes define value equality and hashing over all their fields.
 */
package pt.raldalix.vvmultiservices.ui.common.views.map.model

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingMarkerInfo

class Marker(val name: String, val serviceId: Int? = null, val serviceTypeId: Int? = null, val cluster: Cluster? = null, val eChargingMarkerInfo: EChargingMarkerInfo) : Parcelable {

    class Cluster(
        val lat: Double,
        val lng: Double
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Cluster

            // Double.compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from
            // -0.0, matching what Double.hashCode gives for those values.
            if (lat.compareTo(other.lat) != 0) return false
            if (lng.compareTo(other.lng) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = lat.hashCode()
            result = 31 * result + lng.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cluster(lat=$lat, lng=$lng)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeDouble(lat)
            writeDouble(lng)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cluster> = object : Parcelable.Creator<Cluster> {
                // Reads lat then lng, the order writeToParcel wrote them; Kotlin evaluates named
                // arguments in the order they appear at the call site.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Cluster(
                        lat = readDouble(),
                        lng = readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Cluster?> = arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Marker) return false

        if (name != other.name) return false
        if (serviceId != other.serviceId) return false
        if (serviceTypeId != other.serviceTypeId) return false
        if (cluster != other.cluster) return false
        if (eChargingMarkerInfo != other.eChargingMarkerInfo) return false

        return true
    }

    /**
     * Null fields contribute 0, so markers that are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + (serviceTypeId?.hashCode() ?: 0)
        result = 31 * result + (cluster?.hashCode() ?: 0)
        result = 31 * result + eChargingMarkerInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Marker(name=$name, serviceId=$serviceId, serviceTypeId=$serviceTypeId, cluster=$cluster, " +
                "eChargingMarkerInfo=$eChargingMarkerInfo)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)

        // Layout example: serviceId null and serviceTypeId 7 are written as ints 0, then 1, 7; the
        // reader consumes the flag first and reads a value only after a 1.
        if (serviceId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceId)
        }

        if (serviceTypeId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceTypeId)
        }

        if (cluster == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The cluster is written inline with no class tag, so the reader must rebuild it with
            // Cluster.CREATOR at exactly this position.
            cluster.writeToParcel(parcel, flags)
        }

        // The charging info is non-null and always last, so it takes no presence flag.
        eChargingMarkerInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marker> = object : Parcelable.Creator<Marker> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are evaluated in the order written, which must mirror writeToParcel;
                // swapping two would read values into the wrong fields. The !! on name holds
                // because writeToParcel writes a non-null string.
                Marker(
                    name = readString()!!,
                    serviceId = if (readInt() == 0) null else readInt(),
                    serviceTypeId = if (readInt() == 0) null else readInt(),
                    cluster = if (readInt() == 0) null else Cluster.CREATOR.createFromParcel(this),
                    eChargingMarkerInfo = EChargingMarkerInfo.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<Marker?> = arrayOfNulls(size)
        }
    }
}
