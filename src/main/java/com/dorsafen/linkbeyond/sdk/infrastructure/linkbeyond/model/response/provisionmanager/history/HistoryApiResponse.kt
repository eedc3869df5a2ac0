/*
 * Gson model pairing a Long service date with the list of service data that the JSON key
 * serviceData carries.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.history

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ServiceDataApiResponse
import com.google.gson.annotations.SerializedName

data class HistoryApiResponse(
    @SerializedName("serviceDate") val serviceDate: Long,
    @SerializedName("serviceData") val serviceDataList: List<ServiceDataApiResponse>
)
