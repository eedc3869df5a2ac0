/*
 * Turns the API's address into the domain AddressModel by copying street, city, postal code and
 * country one to one. Its empty injected constructor lets Dagger build it with no dependencies.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.AddressApiResponse
import javax.inject.Inject

class AddressMapper @Inject constructor() {

    /**
     * A missing address stays null; the parts are copied unchanged.
     */
    fun mapToAddressModel(address: AddressApiResponse?): AddressModel? {
        return address?.let {
            AddressModel(
                street = it.street,
                city = it.city,
                postalCode = it.postalCode,
                country = it.country
            )
        }
    }
}
