/*
 * Pairs a publisher with a location identifier; both are required non-null strings.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme

import java.io.Serializable

data class LBNearMePublisher(
    val publisher: String,
    val locationId: String
): Serializable
