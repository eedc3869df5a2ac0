package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCardRequest

/**
 * Contract the discovery use cases call. Every member is suspend, so callers must run inside a
 * coroutine. getPinCard has two overloads. One takes a full LBPinCardRequest built from location,
 * offers, filter and publishers. The other names a single location by publisher and locationId. In
 * getCardsList, page and size may be null. GetListCardUseCase forwards them unchanged, so how a
 * null page or size is handled is left to the implementation.
 */
interface IDiscoveryManagerRepository {

    /**
     * getPinCard
     *
     * Get pinCard data based on [pinCardRequest] requested
     *
     * @return [LBPinCard] object result of request
     */
    suspend fun getPinCard(pinCardRequest: LBPinCardRequest): LBPinCard

    /**
     * getPinCard
     *
     * Get pinCard data based on [publisher] and [locationId] requested
     *
     * @param publisher param to filter the next request
     * @param locationId param to find the location from filter
     * @return [LBPinCard] object result of request
     */
    suspend fun getPinCard(publisher: String, locationId: String): LBPinCard

    /**
     * nearMe
     *
     * Start a near me request for finds all location that matches filter param sent
     *
     * @param nearMeRequest near me request for near me endpoint
     * @return [LBNearMe] object stating the result of request
     */
    suspend fun nearMe(nearMeRequest: LBNearMeRequest): LBNearMe

    /**
     * getCardsList
     *
     * Start a near me request for finds all location and data that matches filter param sent.
     * Result is a list of items found by the near me filter.
     * List of card will contain just information about the location data across virtual entities
     * and initial information about tho slot connected to the location.
     * For the full information about location we recommend the usage of the pin card api.
     * Also for every different slot present on the list, a first page of group card object are
     * retrieved and inserted in the list of the card of the location and the result is a page
     * with a vairable set of items.
     *
     * Attention!
     * A location with three different slots, could result on 3 item on group card list and if
     * the leximit rules are well defined or in the case there is no limit rule, the maximum items
     * in this list are 6.
     * And for any concurrent slot the location itself should be manage a page for the sub requests
     * of the list of group card results.
     * In the following example, the page size are 4.
     * Three slots:
     * -> first slot with four - third slot with one - second slot with four card assigned -> max item on list 9 - first page size 6 -> in total three sub requests for every slot.
     *
     * @param listCardRequest RequestCard for near me request
     * @param page number of the page wanted
     * @param size number of items into each page request
     */
    suspend fun getCardsList(
        listCardRequest: LBListCardRequest,
        page: Int?,
        size: Int?
    ): PageEntity<List<LBListCardObject>>
}
