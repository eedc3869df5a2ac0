/*
 * Converts LB pin-card and near-me discovery results into EC pin-card models, and turns map Offers
 * into LBNearMePublisher values. The work of turning each card list is delegated to the injected
 * CardMapper, and this class only wraps the resulting lists.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECNearPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers

import javax.inject.Inject

internal class ChargingStationMapper @Inject constructor(
    private val cardMapper: CardMapper
) {

    /**
     * locationId and serviceTypeId are used only to map the card list; energyTariff is set
     * directly on the result and may be null.
     */
    fun mapToECPinCard(pinCard: LBPinCard, locationId: String, serviceTypeId: Int, energyTariff: Double?) =
        ECPinCard(cardMapper.mapToECCardList(pinCard.cardList, locationId, serviceTypeId), energyTariff = energyTariff)

    fun mapToLBNearMePublisherList(offers: List<Offers>) =
        offers.map {
            // Each offer yields one publisher in the same order, built from its publisherId and
            // linkLocationId; an empty list gives an empty list.
            LBNearMePublisher(it.publisherId, it.linkLocationId)
        }

    fun mapToNearbyECPinCard(nearMe: LBNearMe) =
        ECNearPinCard(cardMapper.mapToECNearCardList(nearMe.nearMeObjectList))
}
