/*
 * Lists six price type values, each carrying a string equal to its constant name.
 */
package pt.raldalix.domain.repositories.e_charging.models

/**
 * This file contains the - E-charging price type entity
 *
 */
enum class EChargingPriceTypeEntity(val value: String) {
    FIXED("FIXED"),
    SLOPE("SLOPE"),
    STEP("STEP"),
    RAMP("RAMP"),
    EXTERNAL("EXTERNAL"),
    NOT_APPLICABLE("NOT_APPLICABLE");

    companion object {

        /**
         * Matches case-insensitively, so "slope" gives SLOPE, while unmatched text throws
         * NoSuchElementException.
         */
        fun fromValue(string: String): EChargingPriceTypeEntity {
            return values().first { it.value.equals(string, ignoreCase = true) }
        }

    }
}
