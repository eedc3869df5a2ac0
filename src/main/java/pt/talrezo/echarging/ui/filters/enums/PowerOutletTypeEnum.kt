/*
 * Charging connector types keyed by their raw string. Lookup from a string ignores case and
 * returns null for null or unknown input, and each connector has a localized label read from
 * string resources.
 */
package pt.talrezo.echarging.ui.filters.enums

import android.content.Context
import resources.StringRes

enum class PowerOutletTypeEnum(val value: String) {

    IEC_62196_T2_COMBO("IEC_62196_T2_COMBO"),
    IEC_62196_T2("IEC_62196_T2"),
    CHADEMO("CHADEMO");

    fun getLocalizedName(context: Context): String {
        return when (this) {
            // The combo connector is labelled with the ccs_type string, not a name built from its
            // constant.
            IEC_62196_T2_COMBO -> context.getString(StringRes.ccs_type)
            IEC_62196_T2 -> context.getString(StringRes.type_two_type)
            CHADEMO -> context.getString(StringRes.chademo_type)
        }
    }

    companion object {
        fun fromValue(value: String?): PowerOutletTypeEnum? {
            return PowerOutletTypeEnum.values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
