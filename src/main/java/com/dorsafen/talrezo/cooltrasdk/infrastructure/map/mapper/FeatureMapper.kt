/*
 * Builds a Mapbox Feature for one near-me pin by combining properties derived from its offers with
 * a geometry derived from its coordinate.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.FeatureGeometryMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.FeaturePropertiesMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model.LocationFeature
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import javax.inject.Inject

class FeatureMapper @Inject constructor(
    private val gson: Gson,
    private val featurePropertiesMapper: FeaturePropertiesMapper,
    private val featureGeometryMapper: FeatureGeometryMapper,
) {

    fun mapToFeature(
        offers: List<LBNearMeOffer>,
        point: LBGeoPoint,
    ): Feature {
        val locationFeature = LocationFeature(
            properties = featurePropertiesMapper.mapToScooterProperties(offers),
            geometry = featureGeometryMapper.mapToScooterGeometry(point.coordinate),
        )

        // The LocationFeature is serialized with Gson and parsed back by Feature.fromJson, so its
        // JSON form has to match the GeoJSON Feature shape that the Mapbox parser reads.
        return Feature.fromJson(gson.toJson(locationFeature))
    }
}
