/*
 * Models the full near-me reply: status through returnApp and errorCode, a GeoJSON extended fence,
 * a refresh period, an overflow flag, and the near-me objects read from the JSON key "object".
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

/**
 * refreshPeriod is the only nullable property and none has a default; the JSON key
 * "locationOverflow" fills isLocationOverflow.
 */
data class NearMeApiResponse(
    @SerializedName(value = "returnApp")
    val returnApp: ReturnApp,
    @SerializedName(value = "errorCode")
    val errorCode: ErrorCode,
    @SerializedName(value = "extendedFence")
    val extendedFence: GeoJsonApiResponse,
    @SerializedName(value = "refreshPeriod")
    val refreshPeriod: Long?,
    @SerializedName(value = "locationOverflow")
    val isLocationOverflow: Boolean,
    @SerializedName(value = "object")
    val nearMeObjectList: List<NearMeObjectApiResponse>,
)
