/*
 * Describes a product offer as an immutable, serializable record covering catalog grouping,
 * renewal and panel flags, validity, usage, pricing and tiering, all nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.enums.LBPriceType
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBParameterType
import java.io.Serializable

/**
 * Pricing spans a currency code string, a min/max LBProductPrice, a price type and an optional
 * slope or tier list, and no constructor check ties these together.
 */
data class LBProduct(
    val group: String?,
    val name: String?,
    val productClass: String?,
    val productSubClass: String?,
    val family: String?,
    val subFamily: String?,
    val autoRenew: Boolean?,
    val openPanel: Boolean?,
    val timeValidity: LBTimeValidity?,
    val metadata: String?,
    val productUsage: LBProductUsage?,
    val priceType: LBPriceType?,
    val parameterType: LBParameterType?,
    val currency: String?,
    val productPrice: LBProductPrice?,
    val unitSymbol: String?,
    val unitName: String?,
    val slope: LBSlope?,
    val tierList: List<LBTier>?
) : Serializable
