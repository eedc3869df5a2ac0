/*
 * Prediction filter settings: an optional date plus on-street and off-street toggles, both on by
 * default.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model

import java.io.Serializable
import java.util.Date

data class ParkingPredictionFilterData(
    val fullParsedDate: Date? = null,
    val showOnStreet: Boolean = true,
    val showOffStreet: Boolean = true
) : Serializable {

    /**
     * True when any field differs from its default; for example, showOnStreet=false with no date
     * gives true.
     */
    fun anyFieldFilled() = fullParsedDate != null || !showOnStreet || !showOffStreet

    fun anyStreetEnabled() = showOnStreet || showOffStreet
}
