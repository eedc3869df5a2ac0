package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.repository.IDiscoveryManagerRepository

/**
 * GetListCardUseCase
 *
 * Use Case that is intended to return a page with a richer data set of the near me method.
 * Used with visualization lists.
 *
 * Enjoy the page that shows the data of all  locations with all the slot list in and the firsts group
 * card results.
 *
 */
class GetListCardUseCase(
    private val discoveryManagerRepository: IDiscoveryManagerRepository
) {

    /**
     * execute
     *
     * Get near me list card object
     *
     * @param location heat center - user location - geo point coordinate
     * @param center center position for near me request - geo point coordinate
     * @param filter list of filter to apply in select around
     */
    suspend fun execute(
        location: LBGeoCoordinate,
        center: LBGeoCoordinate?,
        filter: LBFilterRequest?,
        distanceLimit: Boolean,
        page: Int?,
        size: Int?
    ): PageEntity<List<LBListCardObject>> {
        // Only center is optional. A null center is sent as null and is never replaced by
        // location. Both coordinates are wrapped in LBGeoPoint here, so callers pass plain
        // LBGeoCoordinate values. distanceLimit, page and size are passed through untouched,
        // including a null page or size.
        return discoveryManagerRepository.getCardsList(
            listCardRequest = LBListCardRequest(
                location = LBGeoPoint(location),
                center = center?.let { LBGeoPoint(it) },
                filter = filter,
                distanceLimit = distanceLimit
            ),
            page = page,
            size = size
        )
    }
}
