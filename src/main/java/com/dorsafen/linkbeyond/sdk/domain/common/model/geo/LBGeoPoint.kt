package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import java.io.Serializable

/**
 * A GeoJSON point: one [LBGeoCoordinate].
 */
data class LBGeoPoint(
    val coordinate: LBGeoCoordinate
) : ILBGeoJson, Serializable
