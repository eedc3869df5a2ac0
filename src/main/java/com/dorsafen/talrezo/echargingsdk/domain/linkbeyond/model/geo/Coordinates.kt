package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo

import java.io.Serializable

/**
 * A plain latitude/longitude pair, in degrees, that CoordinatesMapper turns into an LBGeoCoordinate.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Serializable
