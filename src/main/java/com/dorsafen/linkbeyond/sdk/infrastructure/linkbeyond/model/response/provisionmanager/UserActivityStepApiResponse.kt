/*
 * Holds one step of a user activity as Gson reads it. It has optional service data, an error code
 * and a free-text status string. It also has error, debug and general message strings, plus a
 * charge-options attachment kept as a raw string.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ServiceDataApiResponse
import com.google.gson.annotations.SerializedName

data class UserActivityStepApiResponse(
    @SerializedName("serviceData") val serviceData: ServiceDataApiResponse? = null,
    @SerializedName("errorCode") val errorCode: ErrorCode? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("debugMessage") val debugMessage: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("chargeOptionsAttachment") val chargeOptionsAttachment: String? = null
)
