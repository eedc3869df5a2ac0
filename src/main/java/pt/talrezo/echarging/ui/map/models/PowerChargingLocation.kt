/*
 * Carries an optional charging-location type and a mutable selection flag across a Parcel, and
 * maps the type to a localized label through a Context. Writing and reading must keep the same
 * order: a presence int, then the enum name if present, then the selection as 0 or 1.
 */
package pt.talrezo.echarging.ui.map.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.echarging.ui.filters.enums.PowerChargingLocationTypeEnum
import rm.StringRes

data class PowerChargingLocation(val type: PowerChargingLocationTypeEnum?, var isSelected: Boolean): Parcelable {

    /**
     * A null type writes only the 0 flag and no string. For example, a null type that is selected
     * gives the ints 0 then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null type, or any constant not listed here, falls to else and returns null.
     */
    fun getLabel(context: Context): String? = when(type) {
            PowerChargingLocationTypeEnum.ALONG_MOTORWAY -> context.getString(StringRes.along_motorway)
            PowerChargingLocationTypeEnum.PARKING_GARAGE -> context.getString(StringRes.parking_garage)
            PowerChargingLocationTypeEnum.PARKING_LOT -> context.getString(StringRes.parking_lot)
            PowerChargingLocationTypeEnum.ON_DRIVEWAY -> context.getString(StringRes.on_driveway)
            PowerChargingLocationTypeEnum.ON_STREET -> context.getString(StringRes.on_street)
            PowerChargingLocationTypeEnum.UNDERGROUND_GARAGE -> context.getString(StringRes.underground_garage)
            else -> null
    }

    companion object CREATOR : Parcelable.Creator<PowerChargingLocation> {
        override fun createFromParcel(parcel: Parcel): PowerChargingLocation {
            // Arguments are evaluated left to right, so the presence flag and name are read before
            // the selection int, matching the write order. A stored name that matches no constant
            // makes valueOf throw.
            return PowerChargingLocation(
                if(parcel.readInt() != 0) PowerChargingLocationTypeEnum.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PowerChargingLocation?> {
            return arrayOfNulls(size)
        }
    }
}
