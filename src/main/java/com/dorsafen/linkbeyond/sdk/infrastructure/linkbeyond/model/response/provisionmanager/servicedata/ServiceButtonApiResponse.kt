/*
 * Groups the six optional buttons a service response can carry, each parsed by Gson into a
 * ButtonApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class ServiceButtonApiResponse (
    @SerializedName("access") val accessButton: ButtonApiResponse? = null,
    @SerializedName("extend") val extendButton: ButtonApiResponse? = null,
    @SerializedName("info") val infoButton: ButtonApiResponse? = null,
    @SerializedName("map") val mapButton: ButtonApiResponse? = null,
    @SerializedName("status") val statusButton: ButtonApiResponse? = null,
    @SerializedName("voucher") val voucherButton: ButtonApiResponse? = null
)
