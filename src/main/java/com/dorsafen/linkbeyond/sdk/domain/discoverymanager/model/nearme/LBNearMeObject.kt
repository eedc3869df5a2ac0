/*
 * Describes one near-me item whose source and shape are required, while geometry, styling, region,
 * availability, metadata and offers may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAvailability
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBNearMeShape
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBNearMeSource
import java.io.Serializable

data class LBNearMeObject(
    val source: LBNearMeSource,
    val shape: LBNearMeShape,
    val type: String?,
    val icon: String?,
    val coordinates: ILBGeoJson?,
    val regionId: String?,
    val color: Long?,
    val availability: LBAvailability?,
    val metadata: String?,
    val nearMeOfferList: List<LBNearMeOffer>?
) : Serializable
