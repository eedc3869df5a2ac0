package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCardRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToFilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToGeoJsonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager.PinCardApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.pincard.PinCardApiResponse

// region LBPinCardRequest to PinCardApiRequest
internal fun LBPinCardRequest.mapToPinCardApiRequest() = PinCardApiRequest(
    offersList = (offersList?.mapToNearMeOfferApiResponse().orEmpty() +
            publishersList?.mapToNearMePublisherApiResponse().orEmpty()),
    position = location?.mapToGeoJsonApiResponse(),
    filter = filter?.mapToFilterApiRequest()
)
// endregion
// region PinCardApiResponse to LBPinCard
internal fun PinCardApiResponse.mapToLBPinCard() = LBPinCard(
    distance = distance,
    cardList = cardList?.mapToLBCardList(),
    groupList = groupList?.mapToLBGroupList()
)

// endregion
