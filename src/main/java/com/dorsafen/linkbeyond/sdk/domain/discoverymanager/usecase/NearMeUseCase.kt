package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoRectangle
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.repository.IDiscoveryManagerRepository

/**
 * NearMeUseCase
 *
 * Use Case that is intended to return near me result of the near me sdk.
 * Used for Near me data sets.
 *
 */
class NearMeUseCase(
    private val discoveryManagerRepository: IDiscoveryManagerRepository,
) {

    /**
     * execute
     *
     * Get near me result list for the rectangle area.
     *
     * @param rectangleArea rectangle requested - generally on map position
     * @param filter list of filter to apply in select around
     */
    suspend fun execute(
        rectangleArea: LBGeoRectangle,
        isFull: Boolean,
        filter: LBFilterRequest?
    ): LBNearMe {
        // The rectangle becomes the request fence as an ILBGeoJson. The radius overload also ends
        // up here, so both forms of execute send the same request shape.
        return discoveryManagerRepository.nearMe(
            LBNearMeRequest(
                fence = rectangleArea,
                isFull = isFull,
                filter = filter,
            )
        )
    }

    /**
     * execute
     *
     * Get near me result list based on center position and extending the rectangle
     * using [radiusDistance].
     *
     * @param location point target
     * @param radiusDistance radiusDistance area
     * @param filter list of filter to apply in select around
     */
    suspend fun execute(
        location: LBGeoCoordinate,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean,
        filter: LBFilterRequest?
    ): LBNearMe {
        // Turns a point and radius into a rectangle with buildLBGeoRectangle, then delegates to
        // the rectangle overload. radiusDistance is read in distanceUnit, so the same number
        // covers a different area for each unit.
        return execute(
            rectangleArea = LBGeoRectangle.buildLBGeoRectangle(
                location = location,
                radiusDistance = radiusDistance,
                distanceUnit = distanceUnit
            ),
            isFull = isFull,
            filter = filter
        )
    }
}
