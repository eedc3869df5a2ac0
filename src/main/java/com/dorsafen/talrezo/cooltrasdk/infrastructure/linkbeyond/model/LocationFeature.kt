/*
 * GeoJSON-style feature pairing properties with an optional geometry; type defaults to Feature.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model

data class LocationFeature(
    val type: String = "Feature",
    val properties: FeatureProperties,
    val geometry: FeatureGeometry?
)
