package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.enums.LBPriceType
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBParameterType
import com.google.gson.annotations.SerializedName

/**
 * Class mapping response content for a product
 */
data class ProductApiResponse(
    @SerializedName("group")
    val group: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("productClass")
    val productClass: String? = null,

    @SerializedName("productSubClass")
    val productSubClass: String? = null,

    @SerializedName("family")
    val family: String? = null,

    @SerializedName("subFamily")
    val subFamily: String? = null,

    @SerializedName("autoRenew")
    val autoRenew: Boolean? = null,

    @SerializedName("openPanel")
    val openPanel: Boolean? = null,

    @SerializedName("timeValidity")
    val timeValidity: TimeValidityApiResponse? = null,

    @SerializedName("metadata")
    val metadata: String? = null,

    @SerializedName("usage")
    val productUsage: ProductUsageApiResponse? = null,

    @SerializedName("priceType")
    val priceType: LBPriceType? = null,

    @SerializedName("parameter")
    val parameterType: LBParameterType? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("price")
    val productPrice: ProductPriceApiResponse? = null,

    @SerializedName("unitSymbol")
    val unitSymbol: String? = null,

    @SerializedName("unitName")
    val unitName: String? = null,

    @SerializedName("slope")
    val slope: SlopeApiResponse? = null,

    @SerializedName("tierList")
    val tierList: List<TierApiResponse>? = null
)
