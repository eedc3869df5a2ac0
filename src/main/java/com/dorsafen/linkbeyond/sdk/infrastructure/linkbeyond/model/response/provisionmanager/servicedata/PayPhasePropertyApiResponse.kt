/*
 * Gson-mapped properties of the pay phase, holding only one Long payTimeout.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class PayPhasePropertyApiResponse(
    @SerializedName("payTimeout")
    val payTimeout: Long
)
