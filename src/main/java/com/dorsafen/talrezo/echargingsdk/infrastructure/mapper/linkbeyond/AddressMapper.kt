/*
 * Copies street, city, postal code and country from an LBAddress into an AddressModel, and returns
 * null when the input address is null.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAddress
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel

import javax.inject.Inject

class AddressMapper @Inject constructor() {

    fun mapToECAddress(entity: LBAddress?) = entity?.let {
        AddressModel(
            street = it.street,
            city = it.city,
            postalCode = it.postalCode,
            country = it.country
        )
    }
}
