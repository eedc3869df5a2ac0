/*
 * Rectangle kept as a closed five-point polygon that starts and ends at the bottom-left corner, so
 * the parent's validation on construction passes. It is built from four corners, from two opposite
 * corners, or around a centre point through DistanceConverter.
 */
package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import com.dorsafen.linkbeyond.sdk.domain.common.DistanceConverter

/**
 * As a data class, equals and hashCode come from the four corners and replace the polygon's
 * list-based versions.
 */
data class LBGeoRectangle(
    val topLeftCoordinate: LBGeoCoordinate,
    val topRightCoordinate: LBGeoCoordinate,
    val bottomRightCoordinate: LBGeoCoordinate,
    val bottomLeftCoordinate: LBGeoCoordinate,
) : LBGeoPolygon(
    coordinates = listOf(
        bottomLeftCoordinate,
        topLeftCoordinate,
        topRightCoordinate,
        bottomRightCoordinate,
        bottomLeftCoordinate,
    )
) {
    /**
     * Top-left takes the top-right latitude and the bottom-left longitude; bottom-right takes the
     * other pair.
     */
    constructor(
        topRightCoordinate: LBGeoCoordinate,
        bottomLeftCoordinate: LBGeoCoordinate,
    ) : this(
        topLeftCoordinate = LBGeoCoordinate(
            latitude = topRightCoordinate.latitude,
            longitude = bottomLeftCoordinate.longitude
        ),
        topRightCoordinate = topRightCoordinate,
        bottomRightCoordinate = LBGeoCoordinate(
            latitude = bottomLeftCoordinate.latitude,
            longitude = topRightCoordinate.longitude
        ),
        bottomLeftCoordinate = bottomLeftCoordinate,
    )

    companion object {
        fun buildLBGeoRectangle(
            location: LBGeoCoordinate,
            radiusDistance: Double,
            distanceUnit: LBDistanceUnit
        ): LBGeoRectangle {
            // The same distance is given for both offsets; the next call negates both to reach the
            // opposite corner.
            val topRightCoordinate = DistanceConverter.sum(
                location,
                radiusDistance,
                radiusDistance,
                distanceUnit
            )

            val bottomLeftCoordinate = DistanceConverter.sum(
                location,
                -1 * radiusDistance,
                -1 * radiusDistance,
                distanceUnit
            )

            return LBGeoRectangle(
                topRightCoordinate = topRightCoordinate,
                bottomLeftCoordinate = bottomLeftCoordinate
            )
        }
    }
}
