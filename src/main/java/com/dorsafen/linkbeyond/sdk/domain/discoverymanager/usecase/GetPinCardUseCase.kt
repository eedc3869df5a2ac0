package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCardRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.repository.IDiscoveryManagerRepository

/**
 * GetPinCardUseCase
 *
 * Use Case that is intended to return the complete data information of a single point of a single
 * location.
 * Request could be done with publisher and locationId parameters or a publisher list and geo point
 * data that need to be get.
 *
 */
class GetPinCardUseCase(
    private val discoveryManagerRepository: IDiscoveryManagerRepository
) {

    /**
     * execute
     *
     * Get pin card based on offerList and location param
     *
     * @param location user location
     * @param offersList list of offers to request pin card
     * @param filter list of filter to apply in select around
     */
    suspend fun execute(
        location: LBGeoCoordinate?,
        offersList: List<LBNearMeOffer>?,
        filter: LBFilterRequest?,
    ): LBPinCard {
        // The trailing positional null fills publishersList, so this overload never sends
        // publishers. That argument depends on publishersList staying the fourth constructor
        // parameter; reordering the constructor would shift it. A null location stays null instead
        // of failing.
        return discoveryManagerRepository.getPinCard(
            LBPinCardRequest(
                location = location?.let { LBGeoPoint(it) },
                offersList = offersList,
                filter = filter,
                null,
            )
        )
    }

    /**
     * execute
     *
     * Get pin card based on nearMePublisherList and location param.
     *
     * @param nearMePublisherList location list to firth in every publisher requested
     * @param location user location
     * @param filter list of filter to apply in select around
     */
    suspend fun execute(
        nearMePublisherList: List<LBNearMePublisher>?,
        location: LBGeoCoordinate?,
        filter: LBFilterRequest?,
    ): LBPinCard {
        // This is the counterpart of the offers overload: offersList is always null here, so the
        // request carries publishers instead.
        return discoveryManagerRepository.getPinCard(
            LBPinCardRequest(
                location = location?.let { LBGeoPoint(it) },
                offersList = null,
                filter = filter,
                publishersList = nearMePublisherList
            )
        )
    }

    /**
     * execute
     *
     * @param publisher param to filter the next request
     * @param locationId param to find the location from filter
     * @return [LBPinCard] object result of request
     */
    suspend fun execute(
        publisher: String,
        locationId: String
    ): LBPinCard {
        // Bypasses LBPinCardRequest and uses the repository's publisher and locationId lookup, so
        // no location or filter is sent.
        return discoveryManagerRepository.getPinCard(
            publisher = publisher,
            locationId = locationId
        )
    }
}
