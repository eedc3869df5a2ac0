/*
 * Maps billing cycle types to their API strings and localized subtitles. fromValue resolves an API
 * string to a constant and returns null when nothing matches.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.enums

import android.content.Context

import pt.talrezo.clientes.R

enum class CycleType(private val value: String) {
    UNKNOWN("UNKNOWN"),
    DAILY("DAILY"),
    WEEKLY("WEEKLY");

    fun getSubtitle(context: Context): String {
        return when (this) {
            // UNKNOWN has no subtitle resource, so it yields an empty string.
            UNKNOWN -> ""
            DAILY -> context.getString(R.string.choose_tariff_subtitle_daily)
            WEEKLY -> context.getString(R.string.choose_tariff_subtitle_weekly)
        }
    }

    fun getApiValue(): String {
        return value
    }

    companion object {
        fun fromValue(value: String): CycleType? {
            // Matching ignores case, so "weekly" resolves to WEEKLY.
            return values().firstOrNull { it.getApiValue().equals(value, ignoreCase = true) }
        }
    }
}
