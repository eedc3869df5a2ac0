package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import java.io.Serializable

/**
 * A geographic position in decimal degrees. As a data class, two coordinates are equal when both
 * values match, which closes a polygon ring.
 */
data class LBGeoCoordinate(
    val latitude: Double,
    val longitude: Double
) : Serializable
