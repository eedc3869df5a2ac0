/*
 * Turns a pin card into a list of PinCardModel entries, one for each card that has all the
 * location and operator fields it needs. Each card's metadata goes through LocationMetadataMapper
 * to get range, battery and price. Its services go through ServiceModelMapper together with the
 * card's operator id. Its coordinate is checked against the caller's position to set the scooter's
 * in-range flag. A card with missing fields is dropped, and the rest of the list is still mapped.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import android.location.Location
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.PinCardModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ScooterModel
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.LocationMetadataMapper
import javax.inject.Inject
import kotlin.math.roundToInt

class PinCardModelMapper @Inject constructor(
    private val metadataMapper: LocationMetadataMapper,
    private val servicesMapper: ServiceModelMapper
) {

    /**
     * A null card list gives an empty list. proximityRadius is compared against the distance from
     * Location.distanceBetween, which is in meters.
     */
    fun mapToPinCardModelList(
        pinCard: LBPinCard,
        location: CoordinatesModel?,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ): List<PinCardModel> {
        return pinCard.cardList?.mapNotNull {
            mapToPinCardModel(
                it,
                location,
                shouldValidateProximity,
                proximityRadius
            )
        }
            .orEmpty()
    }

    private fun mapToPinCardModel(
        card: LBCard,
        location: CoordinatesModel?,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ): PinCardModel? {
        // If any of these values is null, the method returns null and the caller's mapNotNull
        // drops the card.
        val providerCode = card.location.id ?: return null
        val name = card.location.name ?: return null
        val metadata = card.location.metadata ?: return null
        val operatorId = card.operator.id ?: return null
        // Only LBGeoPoint coordinates are accepted; any other coordinate type drops the card.
        val coordinate =
            (card.location.coordinate as? LBGeoPoint)?.coordinate ?: return null

        val pricingPlan = metadataMapper.mapToLocationMetadata(metadata)

        // With no caller location this is false. Otherwise distanceBetween writes the distance
        // into the first array slot. For example, 8.4 m against a radius of 10 gives true, and a
        // distance exactly equal to the radius also counts as nearby.
        val isNearby = location?.let {
            val result = FloatArray(2)
            Location.distanceBetween(
                it.latitude,
                it.longitude,
                coordinate.latitude,
                coordinate.longitude,
                result
            )
            result.first() <= proximityRadius
        } ?: false

        val offerId = card.offerId

        val cardId = card.cardId

        val publisher = card.publisher

        val merchant = card.merchant

        // When validation is off, isInRange is true whatever the distance. Range is rounded to the
        // nearest whole number, so 12.5 becomes 13.
        return PinCardModel(
            offerId = offerId,
            cardId = cardId,
            publisherId = publisher,
            merchantId = merchant,
            locationId = providerCode,
            scooter = ScooterModel(
                licensePlate = name,
                range = pricingPlan.range?.roundToInt(),
                rangeUnit = pricingPlan.rangeUnit,
                batteryPercentage = pricingPlan.batteryPercentage,
                isInRange = !shouldValidateProximity || isNearby,
                price = pricingPlan.price
            ),
            serviceList = servicesMapper.mapToServiceModelList(operatorId, card.serviceList),
            coordinates = CoordinatesModel(
                latitude = coordinate.latitude,
                longitude = coordinate.longitude
            )
        )
    }

    companion object {
        private const val SCOOTER_ACTIVATION_RANGE = 10
    }
}
