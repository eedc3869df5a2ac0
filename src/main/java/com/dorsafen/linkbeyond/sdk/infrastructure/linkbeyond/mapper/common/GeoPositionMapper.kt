/*
 * Translates GeoJSON geometries between the API response shape and the domain polygon and point
 * types, in both directions. Incoming responses are dispatched on their type string, and outgoing
 * geometries are wrapped back into the same three-level nested coordinate list. Both directions
 * keep positions as [longitude, latitude] and use the two private helpers to move values into and
 * out of named fields.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPolygon
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoType
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse

internal fun GeoJsonApiResponse.mapToILBGeoJson(): ILBGeoJson? {
    return when (type) {
        // Only the first ring inside the first list is read, and null coordinates throw here
        // instead of returning null.
        LBGeoType.POLYGON.typeName -> LBGeoPolygon(coordinates = this.coordinates!!.first()
            .first()
            .map { mapToLBGeoCoordinate(it) })

        // The point comes from the innermost first position: for example, [[[2.35, 48.85]]] gives
        // longitude 2.35 and latitude 48.85.
        LBGeoType.POINT.typeName -> LBGeoPoint(
            coordinate = mapToLBGeoCoordinate(
                coordinates = this.coordinates!!.first().first().first()
            )
        )

        else -> null
    }
}

// A position is given as [longitude, latitude]
private fun mapToLBGeoCoordinate(coordinates: List<Double>): LBGeoCoordinate {
    return LBGeoCoordinate(
        latitude = coordinates.last(),
        longitude = coordinates.first()
    )
}

private fun mapToDoubleList(coordinate: LBGeoCoordinate): List<Double> {
    return listOf(
        coordinate.longitude,
        coordinate.latitude
    )
}

/**
 * Null or any other geometry yields a response with null type and null coordinates, so the result
 * is never null.
 */
internal fun ILBGeoJson?.mapToGeoJsonApiResponse(): GeoJsonApiResponse {
    return when (this) {
        is LBGeoPolygon -> this.mapToGeoJsonApiResponse()
        is LBGeoPoint -> this.mapToGeoJsonApiResponse()
        else -> GeoJsonApiResponse(
            type = null,
            coordinates = null
        )
    }
}

/**
 * The ring is wrapped twice to match the nesting that mapToILBGeoJson unwraps with
 * first().first().
 */
private fun LBGeoPolygon.mapToGeoJsonApiResponse(): GeoJsonApiResponse {
    return GeoJsonApiResponse(
        type = LBGeoType.POLYGON.typeName,
        coordinates = listOf(
            listOf(
                coordinates.map { mapToDoubleList(it) }
            )
        )
    )
}

private fun LBGeoPoint.mapToGeoJsonApiResponse(): GeoJsonApiResponse {
    return GeoJsonApiResponse(
        type = LBGeoType.POINT.typeName,
        coordinates = listOf(
            listOf(
                listOf(coordinate.let { mapToDoubleList(it) })
            )
        )
    )
}
