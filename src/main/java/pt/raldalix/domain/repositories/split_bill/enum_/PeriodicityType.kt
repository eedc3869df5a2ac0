/*
 * Names how often something repeats, keyed by integer code, with OTHER at 999.
 */
package pt.raldalix.domain.repositories.split_bill.enum_

enum class PeriodicityType(val code: Int) {
    WEEK_DAYS(1),
    WEEKENDS(2),
    ALL_DAYS(3),
    ALWAYS(4),
    NEVER(5),
    OTHER(999);

    companion object {
        /**
         * Returns null rather than OTHER when nothing matches, for example fromCode(6).
         */
        fun fromCode(code: Int) : PeriodicityType? {
            return values().firstOrNull { it.code == code }
        }
    }
}
