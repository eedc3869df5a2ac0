/*
 * Maps raw charging-location type strings to enum constants and turns each constant into a
 * localized display name read from Android string resources. Callers parse raw input with
 * fromValue and then call getLocalizedName on the non-null result.
 */
package pt.talrezo.echarging.ui.filters.enums

import android.content.Context
import resources.StringRes

enum class PowerChargingLocationTypeEnum(val value: String) {
    
    ALONG_MOTORWAY("ALONG_MOTORWAY"),
    PARKING_GARAGE("PARKING_GARAGE"),
    PARKING_LOT("PARKING_LOT"),
    ON_DRIVEWAY("ON_DRIVEWAY"),
    ON_STREET("ON_STREET"),
    UNDERGROUND_GARAGE("UNDERGROUND_GARAGE");

    /**
     * The when names every constant, so adding a constant will not compile until it gets its own
     * string resource branch.
     */
    fun getLocalizedName(context: Context): String {
        return when (this) {
            ALONG_MOTORWAY -> context.getString(StringRes.ALONG_MOTORWAY)
            PARKING_GARAGE -> context.getString(StringRes.PARKING_GARAGE)
            PARKING_LOT -> context.getString(StringRes.PARKING_LOT)
            ON_DRIVEWAY -> context.getString(StringRes.ON_DRIVEWAY)
            ON_STREET -> context.getString(StringRes.ON_STREET)
            UNDERGROUND_GARAGE -> context.getString(StringRes.UNDERGROUND_GARAGE)
        }
    }

    companion object {
        /**
         * The match ignores case, so "on_street" yields ON_STREET. Null or unknown input matches
         * no constant and returns null.
         */
        fun fromValue(value: String?): PowerChargingLocationTypeEnum? {
            return PowerChargingLocationTypeEnum.values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
