/*
 * Holds the publisher and location id pairs for the selected offers together with one
 * LBGeoCoordinate, as PinCardRequestMapper builds it.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher

data class PinCardRequest(
    val publisherIdList: List<LBNearMePublisher>,
    val location: LBGeoCoordinate
)
