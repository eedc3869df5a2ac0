/*
 * Parameters for a list-card query: a required location, an optional center and filter, and a
 * distanceLimit switch.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard

import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPoint
import java.io.Serializable

/**
 * Serialization also needs LBGeoPoint and LBFilterRequest to be Serializable.
 */
data class LBListCardRequest(
    val location: LBGeoPoint,
    val center: LBGeoPoint?,
    val filter: LBFilterRequest?,
    val distanceLimit: Boolean
) : Serializable
