/*
 * Turns a catalog LocationModel into an OffStreetParkingDetailModel. Name, coordinates and
 * prediction fields come from the location's GeoJSON feature, the address is flattened into one
 * line, and description and instructions are always left null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.map.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.AddressModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.mapbox.geojson.Point
import javax.inject.Inject

internal class OffStreetParkingDetailMapper @Inject constructor() {

    /**
     * A missing feature gives an empty name and null coordinates and predictions. Coordinates are
     * also null when the geometry is not a Point.
     */
    fun mapToOffStreetParkingDetailModel(location: LocationModel): OffStreetParkingDetailModel =
        OffStreetParkingDetailModel(
            locationId = location.locationId,
            name = location.feature?.getStringProperty(NAME_PROPERTY_KEY) ?: "",
            description = null,
            address = mapToAddressString(location.address),
            details = location.details,
            latitude = (location.feature?.geometry() as? Point)?.latitude(),
            longitude = (location.feature?.geometry() as? Point)?.longitude(),
            instructionsTitle = null,
            instructions = null,
            predictionType = location.feature?.getStringProperty("predictionColor")?.let {
                // valueOf throws IllegalArgumentException for any string that is not an exact
                // constant name.
                ParkingPredictionType.valueOf(it)
            },
            predictionSchedule = location.feature?.getStringProperty("predictionSchedule")
        )

    /**
     * Builds "street, postalCode city", for example "Main St, 75001 Paris". Postal code and city
     * are added only as a pair, and an all-blank result returns null.
     */
    private fun mapToAddressString(addressModel: AddressModel?): String? {
        if (addressModel == null) return null
        StringBuilder().run {
            append(addressModel.street ?: "")
            if (addressModel.postalCode != null && addressModel.city != null) {
                append(", ${addressModel.postalCode} ${addressModel.city}")
            }
            if (isNotBlank())
                return toString()
        }
        return null
    }
    companion object {
        private const val NAME_PROPERTY_KEY = "name"
    }
}
