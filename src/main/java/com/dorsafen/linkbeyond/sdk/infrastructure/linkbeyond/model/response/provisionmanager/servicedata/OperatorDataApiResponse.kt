/*
 * Gson-mapped record of one operator, holding its id, name and icon string plus a flag saying
 * whether that icon is available.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class OperatorDataApiResponse(
    @SerializedName("operatorId")
    val operatorId: String,
    @SerializedName("operatorName")
    val operatorName: String,
    @SerializedName("operatorIcon")
    val operatorIcon: String,
    @SerializedName("operatorIconAvailable")
    val operatorIconAvailable: Boolean
)
