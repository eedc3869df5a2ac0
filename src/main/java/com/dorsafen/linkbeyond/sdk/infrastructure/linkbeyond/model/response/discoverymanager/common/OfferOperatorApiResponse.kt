/*
 * Carries an operator inside an offer response: the same four fields as OperatorApiResponse plus
 * the labels read from the JSON key label.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

/**
 * The JSON key operatorId fills id, and any missing key leaves its property null.
 */
data class OfferOperatorApiResponse(
    @SerializedName("operatorId")
    val id : String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("label")
    val offerLabelList: List<OfferLabelApiResponse>? = null
)
