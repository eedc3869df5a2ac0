package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard

import androidx.annotation.Keep
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeOffer
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher

import java.io.Serializable

/**
 * LBPinCardRequest
 *
 * @property location coordinate lat, long of you
 * @property offersList list of offers to request pin card
 * @property filter list of filter to apply in select around
 * @property publishersList publisher list of location - to request card group
 */
@Keep
data class LBPinCardRequest(
    val location: LBGeoPoint?,
    val offersList: List<LBNearMeOffer>?,
    val filter: LBFilterRequest?,
    val publishersList: List<LBNearMePublisher>?,
) : Serializable
