/*
 * Builds a FeatureDetailModel for a map location from its feature, address and details. The name
 * comes from the feature's "name" property. Coordinates are read only when the feature's geometry
 * is a Point. Several constructor slots are filled positionally with fixed null or false values.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapboxfeatures

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.AddressModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.mapbox.geojson.Point
import javax.inject.Inject

class FeatureDetailMapper @Inject constructor() {

    fun mapToFeatureDetailModel(location: LocationModel): FeatureDetailModel {
        // If the feature, its properties or the name key is missing, the name becomes an empty
        // string. Latitude and longitude are null unless the geometry is a Point.
        return FeatureDetailModel(
            name = location.feature?.properties()?.get(NAME_PROPERTY_KEY)?.asString ?: "",
            null,
            address = mapToAddressString(location.address),
            schedule = location.details?.schedule,
            latitude = (location.feature?.geometry() as? Point)?.latitude(),
            longitude = (location.feature?.geometry() as? Point)?.longitude(),
            null,
            null,
            false,
            storeBookingId = location.details?.storeBookingId,
            additionalInfo = location.details?.additionalInfo,
            details = location.details
        )
    }

    /**
     * Example: street "Main 1", postalCode "08001", city "Town" gives "Main 1, 08001 Town". With
     * no street it gives "08001 Town". A postal code without a city is dropped.
     */
    private fun mapToAddressString(addressModel: AddressModel?): String? {
        return addressModel?.let {
            val addressString = StringBuilder().apply {
                append(it.street ?: "")
                it.postalCode?.let { postalCode ->
                    it.city?.let { city ->
                        "$postalCode $city"
                            .apply {
                                // Inside this apply, this is the "postal city" string, while
                                // append goes to the outer StringBuilder. The separator is added
                                // only when a street was written.
                                if (!it.street.isNullOrEmpty()) append(", ")
                                append(this)
                            }
                    }
                }
            }.toString()
            // An address with nothing usable, such as only a postal code, yields null instead of
            // an empty string.
            addressString.ifBlank { null }
        }
    }

    companion object {
        private const val NAME_PROPERTY_KEY = "name"
    }
}
