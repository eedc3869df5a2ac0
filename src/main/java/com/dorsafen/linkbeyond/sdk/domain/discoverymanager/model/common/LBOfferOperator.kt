/*
 * Operator entry within an offer, holding its own nullable list of labels.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBOfferOperator(
    val id: String?,
    val icon: String?,
    val name: String?,
    val metadata: String?,
    val offerLabelList: List<LBOfferLabel>?
) : Serializable
