/*
 * Serializable offer record linking identifiers, a location and dynamic data with display text for
 * a near-me object.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import java.io.Serializable

/**
 * Every field defaults to null, so callers can build one with only the named arguments they have.
 */
data class LBNearMeOffer(
    val offerId: String? = null,
    val locationId: String? = null,
    val publisherId: String? = null,
    val location: LBLocation? = null,
    val dynamic: LBDynamic? = null,
    val cardId: String? = null,
    val memberId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null
) : Serializable
