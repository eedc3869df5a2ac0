/*
 * Converts LB discovery cards and near-me results into EC card models, passing operator, location,
 * service and coordinate conversion to the injected mappers. Card lists tag every card with the
 * caller's location id and service type id. Near-me results are flattened into one list with one
 * card per offer.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECAvailability
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECNearCard

import javax.inject.Inject

internal class CardMapper @Inject constructor(
    private val locationMapper: LocationMapper,
    private val serviceMapper: ServiceMapper,
    private val operatorMapper: OperatorMapper,
    private val coordinatesMapper: CoordinatesMapper
) {

    fun mapToECCardList(
        list: List<LBCard>?,
        locationId: String,
        serviceTypeId: Int
    ): List<ECCard>? {
        // A null list gives null, an empty list gives an empty one, and the input order is kept.
        return list?.map { inputModel ->
            mapToECCard(inputModel, locationId, serviceTypeId)
        }
    }

    private fun mapToECCard(
        entity: LBCard,
        locationId: String,
        serviceTypeId: Int
    ): ECCard {
        return ECCard(
            locationId = locationId,
            serviceTypeId = serviceTypeId,
            offerId = entity.offerId,
            cardId = entity.cardId,
            operator = operatorMapper.mapToECOperator(entity.operator),
            location = locationMapper.mapToECLocation(entity.location),
            services = serviceMapper.mapToECServiceList(entity.serviceList)
        )
    }

    fun mapToECNearCardList(nearMeObjects: List<LBNearMeObject>?): List<ECNearCard>? {
        // Offers are flattened in input order: two objects holding two offers and none yield two
        // cards, and a null offer list adds nothing. Each card takes the pin coordinates of its
        // parent object.
        return nearMeObjects?.let {
            val result = mutableListOf<ECNearCard>()
            it.forEach { nearMeObject ->
                val cards = nearMeObject.nearMeOfferList.orEmpty().map { offer ->
                    mapToECNearCard(offer, nearMeObject.coordinates)
                }
                result.addAll(cards)
            }

            result
        }
    }

    private fun mapToECNearCard(
        nearMeOffer: LBNearMeOffer?,
        pinCoordinates: ILBGeoJson?
    ): ECNearCard {
        // The location is mapped once and used for both availability and street. Without a
        // location, the card gets ECAvailability(info = null) and an empty street name.
        val availabilityModel = nearMeOffer?.location?.let { location ->
            locationMapper.mapToECLocation(location)
        }

        // location keeps the unmapped LB location, while availability and street name come from
        // the mapped copy.
        return ECNearCard(
            offerId = nearMeOffer?.offerId,
            locationId = nearMeOffer?.locationId,
            location = nearMeOffer?.location,
            coordinatesModel = coordinatesMapper.mapToCoordinatesModel(pinCoordinates),
            availability = availabilityModel?.availability ?: ECAvailability(info = null),
            streetName = availabilityModel?.address?.street.orEmpty()
        )
    }
}
