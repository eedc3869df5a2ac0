/*
 * Converts an LBGeoCoordinate into a point geometry for a map feature.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model.FeatureGeometry
import javax.inject.Inject

class FeatureGeometryMapper @Inject constructor() {
    fun mapToScooterGeometry(coordinates: LBGeoCoordinate): FeatureGeometry {
        // Longitude goes before latitude, the GeoJSON position order; swapping them would put
        // every pin in the wrong place.
        return FeatureGeometry(
            coordinates = listOf(
                coordinates.longitude,
                coordinates.latitude
            )
        )
    }
}
