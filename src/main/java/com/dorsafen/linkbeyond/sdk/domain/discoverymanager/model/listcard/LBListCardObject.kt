/*
 * One list entry pairing a location name and distance with an optional card list and group.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBGroup
import java.io.Serializable

/**
 * Serializing fails unless LBCard and LBGroup are Serializable too.
 */
data class LBListCardObject(
    val distance: Double,
    val locationName: String,
    val cardList: List<LBCard>?,
    val group: LBGroup?
) : Serializable
