/*
 * Wraps the serviceData JSON array as a list of service-data entries; the list may be null, not
 * just empty.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ServiceDataApiResponse
import com.google.gson.annotations.SerializedName

data class UserActivitiesApiResponse(
    @SerializedName("serviceData") val serviceDataList: List<ServiceDataApiResponse>?
)
