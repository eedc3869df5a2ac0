package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAddress
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAvailability
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBZone
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBDynamic
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToFilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToGeoJsonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToILBGeoJson
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager.NearMeApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.AddressApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.LocationApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.ZoneApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme.DynamicApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme.NearMeApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme.NearMeObjectApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme.NearMeOfferApiResponse

// region Takes LBNearMeRequest from domain, map it into NearMeApiRequest for transmission to the API
internal fun LBNearMeRequest.mapToNearMeApiRequest() = NearMeApiRequest(
    fence = fence.mapToGeoJsonApiResponse(),
    isFull = isFull,
    filter = filter?.mapToFilterApiRequest()
)

// endregion
// region Takes NearMeApiResponse coming from the API and map to domain LBNearMe model
internal fun NearMeApiResponse.mapToLBNearMe() = LBNearMe(
    extendedFence = extendedFence.mapToILBGeoJson()!!,
    refreshPeriod = refreshPeriod,
    isLocationOverflow = isLocationOverflow,
    nearMeObjectList = nearMeObjectList.mapToLBNearMeObjectList()
)

// endregion
// region Generic list mapper
internal fun List<NearMeObjectApiResponse>.mapToLBNearMeObjectList() = map { it.mapToLBNearMeObject() }

// endregion
// region Single NearMeObjectApiResponse into LBNearMeObject
internal fun NearMeObjectApiResponse.mapToLBNearMeObject() = LBNearMeObject(
    source = source,
    shape = shape,
    type = type,
    icon = icon,
    coordinates = coordinates?.mapToILBGeoJson(),
    regionId = regionId,
    color = color,
    availability = availability?.mapToLBAvailability(),
    metadata = metadata,
    nearMeOfferList = nearMeOfferList?.mapToLBNearMeOfferList()
)

// endregion
// region Generic list mapper
internal fun List<NearMeOfferApiResponse>.mapToLBNearMeOfferList() = map { it.mapToLBNearMeOffer() }

// endregion
// region Single NearMeOfferApiResponse into Offer from list
internal fun NearMeOfferApiResponse.mapToLBNearMeOffer() = LBNearMeOffer(
    offerId = offerId,
    locationId = locationId,
    publisherId = publisher,
    location = location?.mapToLBLocation(),
    dynamic = dynamic?.mapToLBDynamic(),
    cardId = cardId,
    memberId = memberId,
    name = name,
    description = description,
    image = image
)

// endregion
// region Single DynamicApiResponse into LBDynamic
internal fun DynamicApiResponse.mapToLBDynamic() = LBDynamic(
    publisherId = publisherId,
    operatorId = operatorId,
    availability = availability?.mapToLBAvailability(),
    metadata = metadata
)

// endregion
// region Single AvailabilityApiResponse into LBAvailability
internal fun AvailabilityApiResponse.mapToLBAvailability() = LBAvailability(
    capacity = capacity,
    occupation = occupation,
    info = info
)

// endregion
// region Take List<LBNearMeOffer> from domain and map into List<NearMeOfferApiResponse> for transmission to the API
internal fun List<LBNearMeOffer>.mapToNearMeOfferApiResponse() = map { it.mapToNearMeOfferApiResponse() }

// endregion
// region Take LBNearMeOffer from domain and map into NearMeOfferApiResponse for transmission to the API
internal fun LBNearMeOffer.mapToNearMeOfferApiResponse() = NearMeOfferApiResponse(
    offerId = offerId,
    location = location?.mapToLocationApiResponse(),
    dynamic = dynamic?.mapToDynamicApiResponse(),
    cardId = cardId,
    memberId = memberId,
    name = name,
    description = description,
    image = image,
    publisher = publisherId,
    locationId = locationId
)
// endregion
// region List<LBNearMePublisher> to List<NearMeOfferApiResponse>
internal fun List<LBNearMePublisher>.mapToNearMePublisherApiResponse() = map { it.mapToNearMeOfferApiResponse() }

// endregion
// region LBNearMePublisher to NearMeOfferApiResponse
internal fun LBNearMePublisher.mapToNearMeOfferApiResponse() = NearMeOfferApiResponse(
    publisher = publisher,
    locationId = locationId
)
// endregion
// region LBDynamic to DynamicApiResponse
internal fun LBDynamic.mapToDynamicApiResponse() = DynamicApiResponse(
    publisherId = publisherId,
    operatorId = operatorId,
    availability = availability?.mapToAvailabilityApiResponse(),
    metadata = metadata
)

// endregion
// region Take LBAvailability from domain and map into AvailabilityApiResponse for transmission to the API
internal fun LBAvailability.mapToAvailabilityApiResponse() = AvailabilityApiResponse(
    capacity = capacity,
    occupation = occupation,
    info = info
)

// endregion
// region Take LBLocation from domain, map it into LocationApiResponse for transmission to the API
internal fun LBLocation.mapToLocationApiResponse() = LocationApiResponse(
    id = id,
    code = code,
    name = name,
    voiceName = voiceName,
    description = description,
    image = image,
    address = address?.mapToAddressApiResponse(),
    availability = availability?.mapToAvailabilityApiResponse(),
    metadata = metadata,
    coordinate = coordinate?.mapToGeoJsonApiResponse(),
    shape = shape,
    type = type,
    source = source,
    parentShape = parentShape,
    zone = zone?.mapToZoneApiResponse()
)

// endregion

// region Take LBAddress from domain, map it into AddressApiResponse for transmission to the API
internal fun LBAddress.mapToAddressApiResponse() = AddressApiResponse(
    street = street,
    city = city,
    postalCode = postalCode,
    country = country
)

// endregion
// region Take LBZone from domain, map it into ZoneApiResponse for transmission to the API
internal fun LBZone.mapToZoneApiResponse() = ZoneApiResponse(
    zoneId = zoneId,
    nameId = nameId
)
// endregion
