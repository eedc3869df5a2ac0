package pt.raldalix.domain.repositories.mobility.enums

/**
 * Represents the different types of cycles.
 *
 * @property value The string representation of the cycle type.
 */
enum class CycleType(val value: String) {

    /**
     * Unknown cycle type.
     */
    UNKNOWN("UNKNOWN"),

    /**
     * Daily cycle.
     */
    DAILY("DAILY"),

    /**
     * Weekly cycle.
     */
    WEEKLY("WEEKLY");

    companion object {
        /**
         * Case-insensitive match; an unrecognised string returns null, not UNKNOWN, so the two
         * cases stay distinct.
         */
        fun fromValue(value: String): CycleType? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
