/*
 * Lists the twelve months with calendar numbers 1 to 12 and shows each one through a localized
 * string resource. toString looks up the name from the application context at call time, so the
 * text follows the current resources. That lookup also needs
 * VVMultiservicesApplication.applicationContext to be set. fromNumber maps a number back to its
 * constant.
 */
package pt.raldalix.vvmultiservices.ui.common.models

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication

/**
 * monthNumber is 1-based, unlike java.util.Calendar.MONTH, which starts at 0, so convert when
 * mixing the two.
 */
enum class Months(val monthNumber: Int) {
    JANUARY(1),
    FEBRUARY(2),
    MARCH(3),
    APRIL(4),
    MAY(5),
    JUNE(6),
    JULY(7),
    AUGUST(8),
    SEPTEMBER(9),
    OCTOBER(10),
    NOVEMBER(11),
    DECEMBER(12);

    override fun toString(): String {
        // Each call does a fresh resource lookup and nothing is cached, so avoid calling toString
        // before the application context exists.
        return when (this) {
            JANUARY -> VVMultiservicesApplication.applicationContext.getString(R.string.january)
            FEBRUARY -> VVMultiservicesApplication.applicationContext.getString(R.string.february)
            MARCH -> VVMultiservicesApplication.applicationContext.getString(R.string.march)
            APRIL -> VVMultiservicesApplication.applicationContext.getString(R.string.april)
            MAY -> VVMultiservicesApplication.applicationContext.getString(R.string.may)
            JUNE -> VVMultiservicesApplication.applicationContext.getString(R.string.june)
            JULY -> VVMultiservicesApplication.applicationContext.getString(R.string.july)
            AUGUST -> VVMultiservicesApplication.applicationContext.getString(R.string.august)
            SEPTEMBER -> VVMultiservicesApplication.applicationContext.getString(R.string.september)
            OCTOBER -> VVMultiservicesApplication.applicationContext.getString(R.string.october)
            NOVEMBER -> VVMultiservicesApplication.applicationContext.getString(R.string.november)
            DECEMBER -> VVMultiservicesApplication.applicationContext.getString(R.string.december)
        }
    }

    companion object {
        fun fromNumber(number: Int): Months? {
            // This is a linear scan over values(). Any number outside 1..12, such as 0 or 13,
            // returns null instead of throwing, so callers must handle null.
            values().forEach {
                if (it.monthNumber == number) {
                    return it
                }
            }

            return null
        }
    }
}
