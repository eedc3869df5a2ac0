/*
 * Four charging speed tiers, each resolved to a localized label through string resources. The
 * stored value is private and the companion object is empty, so nothing here parses a string into
 * a tier.
 */
package pt.talrezo.echarging.ui.filters.enums

import android.content.Context
import resources.StringRes

enum class PowerVelocityEnum(private val value: String) {
    
    NORMAL("NORMAL"),
    SEMI_FAST("SEMI_FAST"),
    FAST("FAST"),
    ULTRA_FAST("ULTRA_FAST");

    fun getLocalizedName(context: Context): String {
        return when (this) {
            NORMAL -> context.getString(StringRes.velocity_normal)
            SEMI_FAST -> context.getString(StringRes.velocity_semi_fast)
            FAST -> context.getString(StringRes.velocity_fast)
            ULTRA_FAST -> context.getString(StringRes.velocity_ultra_fast)
        }
    }

    companion object
}
