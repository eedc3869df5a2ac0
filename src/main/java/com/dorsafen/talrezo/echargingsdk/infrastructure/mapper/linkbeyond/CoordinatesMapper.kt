/*
 * Converts geometry between LB geo types and the domain coordinate types in both directions. On
 * the way in, only an LBGeoPoint yields real coordinates. Any other ILBGeoJson shape becomes
 * either an empty ECGeoCoordinates or null, depending on the method. On the way out,
 * LBGeoCoordinate is built from latitude and longitude with no range check.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.ECGeoCoordinates

import javax.inject.Inject

class CoordinatesMapper @Inject constructor() {

    /**
     * Null gives null, and a point gives type "POINT" with its coordinate. Any other geometry
     * gives an ECGeoCoordinates with both fields null, not null itself.
     */
    fun mapToECGeoCoordinates(coordinate: ILBGeoJson?): ECGeoCoordinates? {
        coordinate ?: return null
        return when (coordinate) {
            is LBGeoPoint -> mapToECGeoPoint(coordinate)
            else -> ECGeoCoordinates(null, null)
        }
    }

    fun mapToCoordinatesModel(coordinate: ILBGeoJson?): CoordinatesModel? {
        coordinate ?: return null
        // Unlike mapToECGeoCoordinates, a non-point geometry here returns null.
        if (coordinate is LBGeoPoint) {
            return coordinate.coordinate.mapToCoordinates()
        }
        return null
    }

    fun mapToLBGeoCoordinates(latitude: Double, longitude: Double): LBGeoCoordinate {
        return LBGeoCoordinate(latitude, longitude)
    }

    /**
     * Nullable version of mapCoordinates: null gives null, otherwise it builds the same result.
     */
    fun mapCoordinatesOrNull(location: Coordinates?): LBGeoCoordinate? {
        location ?: return null
        return LBGeoCoordinate(location.latitude, location.longitude)
    }

    fun mapCoordinates(coordinates: Coordinates): LBGeoCoordinate {
        return LBGeoCoordinate(coordinates.latitude, coordinates.longitude)
    }

    private fun mapToECGeoPoint(lbGeoPoint: LBGeoPoint) =
        ECGeoCoordinates(
            type = "POINT",
            coordinates = lbGeoPoint.coordinate.mapToCoordinates()
        )

    /**
     * Shared by both point paths; copies latitude and longitude unchanged.
     */
    private fun LBGeoCoordinate.mapToCoordinates() = CoordinatesModel(
        latitude = latitude,
        longitude = longitude
    )
}
