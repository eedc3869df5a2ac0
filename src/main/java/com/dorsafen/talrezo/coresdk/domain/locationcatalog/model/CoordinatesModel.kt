package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model

import java.io.Serializable

/**
 * A point in decimal degrees (WGS 84).
 */
data class CoordinatesModel(
    val latitude: Double,
    val longitude: Double
): Serializable
