package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

/**
 * Service info selection item
 *
 * Query/Body params to get service info
 */
data class ServiceInfoApiRequest(
    @SerializedName("group")
    val group: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("operatorId")
    val operatorId: String,
    @SerializedName("presetValue")
    val presetValue: String? = null
)
