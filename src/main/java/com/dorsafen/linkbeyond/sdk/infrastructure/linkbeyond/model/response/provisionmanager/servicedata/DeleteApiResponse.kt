/*
 * Carries whether deletion is allowed and a timeout. A missing key leaves these false and zero.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class DeleteApiResponse(
    @SerializedName("allowed")
    val allowed: Boolean,
    @SerializedName("timeout")
    val timeout: Long
)
