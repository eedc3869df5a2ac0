/*
 * Pairs a nullable name id and zone id as a Parcelable value. Equality and hashing use both
 * fields.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

class EChargingZone(val nameId: String?, val zoneId: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EChargingZone) return false

        if (nameId != other.nameId) return false
        if (zoneId != other.zoneId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nameId?.hashCode() ?: 0
        result = 31 * result + (zoneId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EChargingZone(nameId=$nameId, zoneId=$zoneId)"
    }

    /**
     * nameId is written before zoneId, and createFromParcel reads them back in that order.
     * Swapping either side would swap the two fields on restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.nameId)
        out.writeString(this.zoneId)
    }

    class ZoneCreator : Parcelable.Creator<EChargingZone> {

        override fun createFromParcel(parcel: Parcel): EChargingZone {
            return EChargingZone(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EChargingZone?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingZone> = ZoneCreator()
    }

}
