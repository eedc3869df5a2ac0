/*
 * Holds the JSON "backend" and "merchant" objects, each parsed by Gson into an
 * EndpointApiResponse; either stays null when absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class InfoEndpointApiResponse(
    @SerializedName("backend") val backendEndpoint: EndpointApiResponse? = null,
    @SerializedName("merchant") val merchantEndpoint: EndpointApiResponse? = null
)
