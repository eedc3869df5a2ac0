package com.dorsafen.linkbeyond.sdk.domain.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import kotlin.math.cos

internal object DistanceConverter {

    /**
     * Meters per one unit. A unit with no entry here makes convertToMeters throw.
     */
    private val FACTORS = mapOf(
        LBDistanceUnit.UNIT_METERS to 1.0,
        LBDistanceUnit.UNIT_KILOMETERS to 1_000.0,
        LBDistanceUnit.UNIT_FEET to 0.3048,
        LBDistanceUnit.UNIT_MILES to 1_609.344
    )

    /**
     * Converts a value in the specified [LBDistanceUnit] into meters.
     * @throws IllegalStateException if the factor does not exist.
     */
    @Throws(IllegalStateException::class)
    fun convertToMeters(
        distance: Double,
        distanceUnit: LBDistanceUnit
    ): Double {
        val factor = FACTORS[distanceUnit] ?: error("Factor not found for unit distance")
        return distance * factor
    }

    /**
     * Sums [latitudeDistance] (N/S) and [longitudeDistance] (E/W) in the given [distanceUnit]
     * to the provided [coordinate], converting to meters and then to angular degrees.
     */
    fun sum(
        coordinate: LBGeoCoordinate,
        latitudeDistance: Double,
        longitudeDistance: Double,
        distanceUnit: LBDistanceUnit
    ): LBGeoCoordinate {
        // Convert inputs to meters
        val northMeters: Double = convertToMeters(latitudeDistance, distanceUnit)
        // Both offsets use the same unit. Example: 1 km north is 1000 / 6378137 × 57.2958 ≈
        // 0.00898°. 1 km east at latitude 60° is twice that, ≈ 0.01797°.
        val eastMeters: Double  = convertToMeters(longitudeDistance, distanceUnit)

        // Δlat [deg] ≈ (north_m / R) * (180 / π)
        val deltaLatDeg: Double =
            if (northMeters == 0.0) 0.0 else (northMeters / EARTH_RADIUS_IN_METERS) * (180.0 / Math.PI)

        // Δlon [deg] ≈ (east_m / (R * cos(lat))) * (180 / π)
        val deltaLonDeg: Double =
            if (eastMeters == 0.0) 0.0
            else (eastMeters / (EARTH_RADIUS_IN_METERS * cos(coordinate.latitude * Math.PI / 180.0))) * (180.0 / Math.PI)

        // Results are neither clamped nor wrapped, so latitude can pass ±90 and longitude ±180.
        return LBGeoCoordinate(
            latitude  = coordinate.latitude + deltaLatDeg,
            longitude = coordinate.longitude + deltaLonDeg
        )
    }

    /**
     * WGS 84 equatorial radius. The offsets above treat the Earth as a sphere of this radius.
     */
    private const val EARTH_RADIUS_IN_METERS = 6_378_137.0

}
