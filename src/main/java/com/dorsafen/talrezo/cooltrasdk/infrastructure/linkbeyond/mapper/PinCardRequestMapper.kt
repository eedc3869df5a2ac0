/*
 * Turns the selected map offers plus a latitude and longitude into a PinCardRequest, with one
 * LBNearMePublisher for each offer.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model.PinCardRequest
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import javax.inject.Inject

class PinCardRequestMapper @Inject constructor() {

    fun mapToPinCardRequest(offers: List<Offers>, latitude: Double, longitude: Double): PinCardRequest {
        // Offer count and order are kept, so two offers give two publishers in the same order, and
        // nothing is filtered here. The coordinate uses named arguments, so its order differs from
        // the geometry list.
        return PinCardRequest(
            publisherIdList = offers.map { offer ->
                LBNearMePublisher(
                    publisher = offer.publisherId,
                    locationId = offer.linkLocationId
                )
            },
            location = LBGeoCoordinate(
                latitude = latitude,
                longitude = longitude
            )
        )
    }
}
