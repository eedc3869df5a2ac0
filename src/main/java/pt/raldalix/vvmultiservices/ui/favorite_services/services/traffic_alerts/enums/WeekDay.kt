/*
 * Enum of the seven week days plus UNKNOWN, whose companion maps a day to its display name taken
 * from string resources.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.enums

import android.content.Context

import pt.talrezo.clientes.R

enum class WeekDay(private val label: String) {
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday"),
    UNKNOWN("UNKNOWN");

    companion object WeekDayLabels {
        /**
         * The text comes from the given Context's resources, so it follows the app's locale rather
         * than the English label passed to each constant.
         */
        fun getLocalizedName(context: Context, weekDay: WeekDay): String {
            return when (weekDay) {
                MONDAY -> context.getString(R.string.monday)
                TUESDAY -> context.getString(R.string.tuesday)
                WEDNESDAY -> context.getString(R.string.wednesday)
                THURSDAY -> context.getString(R.string.thursday)
                FRIDAY -> context.getString(R.string.friday)
                SATURDAY -> context.getString(R.string.saturday)
                SUNDAY -> context.getString(R.string.sunday)
                UNKNOWN -> TODO()
            }
        }
    }
}
