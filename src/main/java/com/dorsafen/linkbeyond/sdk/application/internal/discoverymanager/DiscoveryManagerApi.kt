/*
 * Exposes discovery queries (near-me searches, pin cards and list cards) by passing each call's
 * arguments unchanged to one of three injected use cases. Every override except the string-list
 * getPinCard wraps its call in withContext(Dispatchers.IO), so the use case runs off the caller's
 * dispatcher. The string-list getPinCard reaches IO by delegating to another overload. The class
 * keeps no state beyond the use cases, so calls need no particular order.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.discoverymanager

import com.dorsafen.linkbeyond.sdk.application.IDiscoveryManagerApi
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoRectangle
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase.GetListCardUseCase
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase.GetPinCardUseCase
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.usecase.NearMeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The three use cases are the only fields and are never reassigned, so this class holds no mutable
 * state of its own.
 */
internal class DiscoveryManagerApi(
    private val nearMeUseCase: NearMeUseCase,
    private val getPinCardUseCase: GetPinCardUseCase,
    private val getListCardUseCase: GetListCardUseCase
) : IDiscoveryManagerApi {

    /**
     * Searches inside a bounding rectangle; the expression body makes the return type whatever
     * nearMeUseCase.execute returns for these arguments.
     */
    override suspend fun nearMe(
        rectangleArea: LBGeoRectangle,
        isFull: Boolean,
        filter: LBFilterRequest?
    ) = withContext(Dispatchers.IO) {
        nearMeUseCase.execute(
            rectangleArea = rectangleArea,
            isFull = isFull,
            filter = filter,
        )
    }

    /**
     * Searches within a radius of a point; the argument names select a different execute overload
     * from the rectangle search, with radiusDistance measured in distanceUnit.
     */
    override suspend fun nearMe(
        location: LBGeoCoordinate,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean,
        filter: LBFilterRequest?
    ) = withContext(Dispatchers.IO) {
        nearMeUseCase.execute(
            location = location,
            radiusDistance = radiusDistance,
            distanceUnit = distanceUnit,
            isFull = isFull,
            filter = filter,
        )
    }

    /**
     * Named arguments keep location and offersList matched correctly even though execute receives
     * them in a different order from this signature.
     */
    override suspend fun getPinCard(
        location: LBGeoCoordinate?,
        offersList: List<LBNearMeOffer>,
        filter: LBFilterRequest?
    ) = withContext(Dispatchers.IO) {
        getPinCardUseCase.execute(
            offersList = offersList,
            location = location,
            filter = filter,
        )
    }

    /**
     * Wraps each string in an LBNearMeOffer and calls the overload above, which does the IO
     * switch; no filter is passed here. For example, ["a","b"] becomes two offers in the same
     * order.
     */
    override suspend fun getPinCard(
        offersList: List<String>,
        location: LBGeoCoordinate?
    ): LBPinCard {
        return getPinCard(offersList = offersList.map { LBNearMeOffer(it) }, location = location)
    }

    /**
     * Fetches one pin card by publisher and locationId, with no coordinates or filter.
     */
    override suspend fun getPinCard(publisher: String, locationId: String) =
        withContext(Dispatchers.IO) {
            getPinCardUseCase.execute(publisher = publisher, locationId = locationId)
        }

    /**
     * Builds a pin card from near-me publishers rather than from offers.
     */
    override suspend fun getPinCard(
        nearMePublisherList: List<LBNearMePublisher>,
        location: LBGeoCoordinate?,
        filter: LBFilterRequest?
    ) = withContext(Dispatchers.IO) {
        getPinCardUseCase.execute(
            nearMePublisherList = nearMePublisherList,
            location = location,
            filter = filter,
        )
    }

    /**
     * Page and size may be null and are forwarded as given, so the use case decides how paging
     * behaves when they are missing.
     */
    override suspend fun getListCard(
        location: LBGeoCoordinate,
        center: LBGeoCoordinate?,
        filter: LBFilterRequest?,
        distanceLimit: Boolean,
        page: Int?,
        size: Int?
    ) = withContext(Dispatchers.IO) {
        getListCardUseCase.execute(
            location = location,
            center = center,
            filter = filter,
            distanceLimit = distanceLimit,
            page = page,
            size = size
        )
    }
}
