/*
 * Turns availability codes into enum constants, and turns each constant into a display colour and
 * a localised label; unknown codes fall back to UNKNOWN instead of failing.
 */
package pt.talrezo.echarging.ui.map.enums

import android.content.Context
import resources.ColorRes
import resources.StringRes

enum class AvailabilityStatusEnum(val code: String) {
    UNKNOWN("UNKNOWN"),
    AVAILABLE("AVAILABLE"),
    CHARGING("CHARGING"),
    PLANNED("PLANNED"),
    PARTIALLY_AVAILABLE("PARTIALLY_AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),
    INOPERATIVE("INOPERATIVE"),
    OUT_OF_ORDER("OUT_OF_ORDER"),
    RESERVED("RESERVED"),
    BLOCKED("BLOCKED"),
    REMOVED("REMOVED");

    /**
     * Only AVAILABLE, CHARGING and PARTIALLY_AVAILABLE get their own colour; PLANNED and every
     * other status, such as RESERVED or BLOCKED, share the UNKNOWN colour.
     */
    fun getStatusColor() : Int =
        when (code){
            UNKNOWN.code -> ColorRes.UNKNOWN
            PLANNED.code -> ColorRes.UNKNOWN
            AVAILABLE.code -> ColorRes.AVAILABLE
            CHARGING.code -> ColorRes.CHARGING
            PARTIALLY_AVAILABLE.code -> ColorRes.PARTIALLY_AVAILABLE
            else -> ColorRes.UNKNOWN
        }

    /**
     * PLANNED gets its own label even though it shares the UNKNOWN colour; any status not listed
     * shows the no_info text.
     */
    fun getLabel(context: Context) : String =
        when (code){
            UNKNOWN.code -> context.getString(StringRes.no_info)
            PLANNED.code -> context.getString(StringRes.future_installation)
            AVAILABLE.code -> context.getString(StringRes.available)
            CHARGING.code -> context.getString(StringRes.occupated)
            PARTIALLY_AVAILABLE.code -> context.getString( StringRes.partially_available)
            else -> context.getString(StringRes.no_info)
        }

    companion object{
        fun fromValue(string: String): AvailabilityStatusEnum =
            values().firstOrNull { it.code.equals(string,true) } ?: UNKNOWN
    }
}
