/*
 * Serializable offer linking a publisher and location to operators, each carrying its own label
 * list; every field may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBOffer(
    val offerId: String?,
    val publisher: String?,
    val locationId: String?,
    val location: LBLocation?,
    val offerOperatorList: List<LBOfferOperator>?
) : Serializable
