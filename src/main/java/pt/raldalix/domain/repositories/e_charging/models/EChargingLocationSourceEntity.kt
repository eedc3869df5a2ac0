/*
 * Holds two location source values whose strings match their names.
 */
package pt.raldalix.domain.repositories.e_charging.models

/**
 * This file contains the - E-charging source entity
 *
 */

enum class EChargingLocationSourceEntity(val value: String) {
    STATIC("STATIC"),
    DYNAMIC("DYNAMIC");

    companion object {

        /**
         * Matches case-insensitively; an unmatched string throws NoSuchElementException.
         */
        fun fromValue(string: String): EChargingLocationSourceEntity {
            return values().first { it.value.equals(string, ignoreCase = true) }
        }

    }
}
