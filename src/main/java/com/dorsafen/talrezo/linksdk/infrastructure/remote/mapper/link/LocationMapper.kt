/*
 * Builds LocationModel by copying id and name and passing the address through AddressMapper. Both
 * the active-service and transaction mappers call it only when a location is present, and its
 * parameter type does not allow null.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.model.LocationModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.LocationApiResponse
import javax.inject.Inject

class LocationMapper @Inject constructor(
    private val addressMapper: AddressMapper,
) {

    fun mapToLocationModel(location: LocationApiResponse): LocationModel {
        return LocationModel(
            id = location.id,
            name = location.name,
            address = addressMapper.mapToAddressModel(location.address)
        )
    }
}
