package pt.raldalix.domain.repositories.e_charging.models

/**
 * This file contains the - E-charging location shape entity
 *
 */

enum class EChargingLocationShapeEntity(val value: String) {
    POINT("POINT"),
    AREA("AREA");

    companion object {

        /**
         * Case-insensitive; an unknown string throws NoSuchElementException rather than returning
         * null.
         */
        fun fromValue(string: String): EChargingLocationShapeEntity {
            return values().first { it.value.equals(string, ignoreCase = true) }
        }

    }

}
