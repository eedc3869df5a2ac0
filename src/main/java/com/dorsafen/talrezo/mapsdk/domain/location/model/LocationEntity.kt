/*
 * Holds a longitude and latitude pair that can only be built with values inside the valid degree
 * ranges.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.model

import java.io.Serializable

data class LocationEntity(
    val longitude: Double,
    val latitude: Double
) : Serializable {

    /**
     * Inclusive bounds: 180.0 and -90.0 pass, latitude 95.0 throws IllegalArgumentException, and
     * NaN fails both checks.
     */
    init {
        require(longitude in MIN_LONGITUDE..MAX_LONGITUDE) { "Longitude must be in the range of $MIN_LONGITUDE to $MAX_LONGITUDE" }
        require(latitude in MIN_LATITUDE..MAX_LATITUDE) { "Latitude must be in the range of $MIN_LATITUDE to $MAX_LATITUDE" }
    }

    companion object {
        const val MIN_LONGITUDE = -180.0
        const val MAX_LONGITUDE = 180.0
        const val MIN_LATITUDE = -90.0
        const val MAX_LATITUDE = 90.0
    }
}
