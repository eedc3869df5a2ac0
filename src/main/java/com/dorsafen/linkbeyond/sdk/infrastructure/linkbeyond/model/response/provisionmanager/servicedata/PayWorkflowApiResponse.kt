/*
 * Gson-mapped pay workflow holding a single Long payTimeout, the same key as the pay phase.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class PayWorkflowApiResponse(
    @SerializedName("payTimeout")
    val payTimeout: Long
)
