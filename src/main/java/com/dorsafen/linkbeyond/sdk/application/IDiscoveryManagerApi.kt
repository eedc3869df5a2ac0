package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoRectangle
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard

/**
 * Use to check PoI and Offer Near Me and other informations.
 * It requires a [com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate]
 * and Return "Near Me" Entity
 *
 */
interface IDiscoveryManagerApi {
    /**
     * Find an offer or PoI near current [com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate].
     * The result is a list of Offers that meet the requirement.
     *
     * @param isFull
     * @param location
     * @param radiusDistance
     * @param distanceUnit
     * @param filter
     * @return [LBNearMe]
     */
    suspend fun nearMe(
        location: LBGeoCoordinate,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean,
        filter: LBFilterRequest? = null,
    ): LBNearMe

    /**
     * Find an offer or PoI near current area [LBGeoRectangle].
     * The result is a list of Offers that meet the requirement.
     *
     * @param rectangleArea
     * @param isFull
     * @param filter
     * @return [LBNearMe]
     */
    suspend fun nearMe(
        rectangleArea: LBGeoRectangle,
        isFull: Boolean,
        filter: LBFilterRequest? = null,
    ): LBNearMe

    /**
     * Get [LBPinCard] for a given offers
     *
     * @param location
     * @param offersList
     * @param filter
     * @return [LBPinCard]
     */
    suspend fun getPinCard(
        location: LBGeoCoordinate? = null,
        offersList: List<LBNearMeOffer>,
        filter: LBFilterRequest? = null
    ): LBPinCard

    /**
     * Get [LBPinCard] for a given publisher.
     * Use [locationId] as additional info to locate publisher
     *
     * @param publisher
     * @param locationId
     * @return
     */
    suspend fun getPinCard(
        publisher: String,
        locationId: String
    ): LBPinCard

    /**
     * Get [LBPinCard] for a given list of publisher.
     *
     * @param nearMePublisherList
     * @param location
     * @return
     */
    suspend fun getPinCard(
        nearMePublisherList: List<LBNearMePublisher>,
        location: LBGeoCoordinate? = null,
        filter: LBFilterRequest? = null
    ): LBPinCard

    /**
     * Get [LBPinCard] for a given list of offers.
     *
     * @param offersList
     * @param location
     * @return
     */
    suspend fun getPinCard(offersList: List<String>, location: LBGeoCoordinate? = null): LBPinCard

    /**
     * find an offer or PoI near current [com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate]
     *
     * @param location
     * @param center
     * @param filter
     * @param distanceLimit
     * @param page
     * @param size
     * @return
     */
    suspend fun getListCard(
        location: LBGeoCoordinate,
        center: LBGeoCoordinate? = null,
        filter: LBFilterRequest? = null,
        distanceLimit: Boolean,
        page: Int? = null,
        size: Int? = null,
    ): PageEntity<List<LBListCardObject>>

    /**
     * The list-taking getPinCard overloads differ only by element type, which the JVM erases to
     * List. They stay distinct through parameter order and count, for example (List,
     * LBGeoCoordinate?, LBFilterRequest?) versus (List, LBGeoCoordinate?). Adding or reordering
     * parameters there can make two erased signatures collide. getListCard places the required
     * distanceLimit after defaulted parameters, so callers must pass it by name or supply every
     * earlier argument.
     */
    companion object {
        // Internal, so only SDK module code obtains instances, and the injector decides their
        // lifetime.
        internal fun getInstance(): IDiscoveryManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectDiscoveryManagerApi()
        }
    }
}
