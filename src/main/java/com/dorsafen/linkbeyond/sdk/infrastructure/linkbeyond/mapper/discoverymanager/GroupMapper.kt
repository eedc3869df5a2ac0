/*
 * Converts discovery response objects into domain models by walking the tree from group to offers
 * to operators to labels, with one pair of extensions per level: a list function that maps each
 * element and an element function that copies the scalar fields. Nested optional fields use safe
 * calls, so a null child list or location stays null in the domain object instead of becoming
 * empty. Group and offer locations both go through mapToLBLocation from LocationMapper.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBGroup
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOffer
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOfferLabel
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOfferOperator
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.GroupApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.OfferApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.OfferLabelApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.OfferOperatorApiResponse

/**
 * Keeps the input order and size, and an empty list gives an empty list.
 */
internal fun List<GroupApiResponse>.mapToLBGroupList(): List<LBGroup> {
    return this.map { it.mapToLBGroup() }
}

internal fun GroupApiResponse.mapToLBGroup(): LBGroup {
    // offersList and location stay null when absent, while typeList and both button fields are
    // passed through unconverted.
    return LBGroup(
        gotoButton = this.gotoButton,
        initButton = this.initButton,
        location = this.location?.mapToLBLocation(),
        offersList = this.offersList?.mapToLBOfferList(),
        typeList = this.typeList
    )
}

internal fun List<OfferApiResponse>.mapToLBOfferList(): List<LBOffer>{
    return this.map { it.mapToLBOffer() }
}

internal fun OfferApiResponse.mapToLBOffer(): LBOffer {
    // Both location and offerOperatorList are nullable here, so either can be null on the result.
    return LBOffer(
        offerId = this.offerId,
        publisher = this.publisher,
        locationId = this.locationId,
        location = this.location?.mapToLBLocation(),
        offerOperatorList = this.offerOperatorList?.mapToLBOfferOperatorList()
    )
}

internal fun List<OfferOperatorApiResponse>.mapToLBOfferOperatorList(): List<LBOfferOperator> {
    return this.map { it.mapToLBOfferOperator() }
}

internal fun OfferOperatorApiResponse.mapToLBOfferOperator(): LBOfferOperator {
    // metadata is passed through unconverted, and only offerLabelList, the deepest nested list,
    // needs its own mapping.
    return LBOfferOperator(
        id = this.id,
        icon = this.icon,
        name = this.name,
        metadata = this.metadata,
        offerLabelList = this.offerLabelList?.mapToLBOfferLabelList()
    )
}

internal fun List<OfferLabelApiResponse>.mapToLBOfferLabelList(): List<LBOfferLabel> {
    return this.map {
        it.mapToLBOfferLabel()
    }
}

internal fun OfferLabelApiResponse.mapToLBOfferLabel(): LBOfferLabel {
    // This is the leaf of the chain, so every field is copied directly and nothing nested is
    // converted.
    return LBOfferLabel(
        group = this.group,
        name = this.name,
        voiceName = this.voiceName,
        type = this.type
    )
}
