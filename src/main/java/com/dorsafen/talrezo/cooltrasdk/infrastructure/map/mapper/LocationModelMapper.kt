/*
 * Converts a near-me response into location models, one for each pin that has both offers and a
 * point geometry, with the pin's map feature built by FeatureMapper.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeObject
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import javax.inject.Inject

class LocationModelMapper @Inject constructor(
    private val featureMapper: FeatureMapper,
) {

    fun mapToLocationModelList(nearMe: LBNearMe): List<LocationModel> {
        // mapNotNull drops pins that mapToLocationModel rejects, so the result can be shorter than
        // nearMeObjectList, and it is empty when no pin qualifies.
        return nearMe.nearMeObjectList.mapNotNull { pinPoint ->
            mapToLocationModel(pinPoint)
        }
    }

    fun mapToLocationModel(pinPoint: LBNearMeObject): LocationModel? {
        val offers = pinPoint.nearMeOfferList
        // as? gives null for any other geometry type, such as a polygon, and the pin is then
        // skipped.
        val geoPoint = pinPoint.coordinates as? LBGeoPoint

        return if (offers != null && geoPoint != null) {
            // Only feature comes from the pin; every other field is a fixed value.
            LocationModel(
                locationId = "",
                name = null,
                serviceTypeId = DigitalServiceType.COOLTRA.id,
                serviceResourceId = -1,
                wasRemoved = false,
                address = null,
                feature = featureMapper.mapToFeature(offers, geoPoint),
                details = null
            )
        } else {
            null
        }
    }
}
