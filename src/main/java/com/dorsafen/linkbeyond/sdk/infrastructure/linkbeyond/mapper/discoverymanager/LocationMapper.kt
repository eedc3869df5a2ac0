/*
 * Converts location responses, with their address and zone, into domain location models, which the
 * group and offer mappers in GroupMapper reuse. Each optional sub-object is converted only when
 * present; otherwise the domain field is null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAddress
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBZone
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToILBGeoJson
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.AddressApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.LocationApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.ZoneApiResponse

/**
 * Of the sixteen fields, four nested ones (address, availability, coordinate, zone) go through
 * their own converters. The other twelve, including shape and parentShape, are passed through
 * unconverted.
 */
internal fun LocationApiResponse.mapToLBLocation(): LBLocation {
    return LBLocation(
        id = this.id,
        code = this.code,
        name = this.name,
        voiceName = this.voiceName,
        description = this.description,
        image = this.image,
        address = this.address?.mapToLBAddress(),
        availability = this.availability?.mapToLBAvailability(),
        metadata = this.metadata,
        coordinate = this.coordinate?.mapToILBGeoJson(),
        shape = this.shape,
        type = this.type,
        source = this.source,
        parentShape = this.parentShape,
        zone = this.zone?.mapToLBZone(),
        member = this.member,
    )
}

/**
 * All four address parts are copied directly, with no formatting or validation.
 */
internal fun AddressApiResponse.mapToLBAddress(): LBAddress {
    return LBAddress(
        street = this.street,
        city = this.city,
        postalCode = this.postalCode,
        country = this.country
    )
}

/**
 * zoneId and nameId are copied without change.
 */
internal fun ZoneApiResponse.mapToLBZone(): LBZone {
    return LBZone(
        zoneId = this.zoneId,
        nameId = this.nameId
    )
}
