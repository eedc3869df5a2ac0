package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper

import android.location.Address
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.HereResponseApiResponse
import javax.inject.Inject

internal class ReverseGeocodeModelMapper @Inject constructor(
    private val geocodeTypeMapper: GeocodeTypeMapper
) {

    fun mapGeocoderResponseToReverseGeocodeModel(
        addressList: List<Address>?,
        latitude: Double,
        longitude: Double
    ): ReverseGeocodeModel? {
        // A null or empty list gives null.
        // Only the first address is used.
        val address = addressList?.firstOrNull() ?: return null

        return ReverseGeocodeModel(
            hereLocationId = address.countryName,
            street = address.thoroughfare,
            houseNumber = address.subThoroughfare,
            district = address.locality,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * Reads only the first item; an empty items list, as for a point with no address near it,
     * gives null.
     */
    fun mapToGeocodeModel(response: HereResponseApiResponse) = response.items.firstOrNull()
        ?.run {
            ReverseGeocodeModel(
                hereLocationId = id,
                title = title,
                addressLabel = address.label,
                street = address.street,
                houseNumber = address.houseNumber,
                district = address.district,
                type = geocodeTypeMapper.map(resultType),
                latitude = position?.latitude,
                longitude = position?.longitude
            )
        }
}
