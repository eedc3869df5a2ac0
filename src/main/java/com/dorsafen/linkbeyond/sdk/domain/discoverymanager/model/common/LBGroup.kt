/*
 * Bundles an optional location with its offers, type strings and two button flags, all nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBGroup (
    val gotoButton: Boolean?,
    val initButton: Boolean?,
    val location: LBLocation?,
    val offersList: List<LBOffer>?,
    val typeList: List<String>?
): Serializable
