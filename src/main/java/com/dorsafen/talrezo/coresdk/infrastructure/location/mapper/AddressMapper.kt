/*
 * Copies street, postal code and city from an address API response into the domain AddressModel,
 * field for field with no checks. LocationMapper calls it only for locations whose address is
 * non-null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.AddressModel
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.AddressApiResponse
import javax.inject.Inject

class AddressMapper @Inject constructor() {

    fun mapToAddressModel(addressApiResponse: AddressApiResponse): AddressModel {
        return AddressModel(
            street = addressApiResponse.street,
            postalCode = addressApiResponse.postalCode,
            city = addressApiResponse.city
        )
    }
}
