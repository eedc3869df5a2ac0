/*
 * Gson model of the offline section: kUser, a timestamp, operator entries and offline types; every
 * field defaults to null when its key is absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.google.gson.annotations.SerializedName

/**
 * The list properties read the JSON keys operator and type, so their property names can change
 * without touching the wire format.
 */
data class OfflineBootstrapApiResponse(
    @SerializedName("kUser")
    val kUser: String? = null,
    @SerializedName("operator")
    val operatorInfoOfflineList: List<OperatorInfoOfflineApiResponse>? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("type")
    val offlineTypeList: List<OfflineTypeApiResponse>? = null
)
