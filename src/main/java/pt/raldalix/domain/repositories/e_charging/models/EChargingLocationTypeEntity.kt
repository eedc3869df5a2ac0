/*
 * Lists three location type values whose strings equal their constant names.
 */
package pt.raldalix.domain.repositories.e_charging.models

/**
 * This file contains the - E-charging location type entity
 *
 */

enum class EChargingLocationTypeEntity(val value: String) {
    SINGLE("SINGLE"),
    GROUP("GROUP"),
    ENTRANCE("ENTRANCE");

    companion object {

        /**
         * Matches case-insensitively, so "group" gives GROUP; unknown input throws
         * NoSuchElementException.
         */
        fun fromValue(string: String): EChargingLocationTypeEntity {
            return values().first { it.value.equals(string, ignoreCase = true) }
        }

    }
}
