/*
 * Request body pairing a required operator code with two nullable user identifiers that callers
 * must still pass explicitly.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.operatormanager

import com.google.gson.annotations.SerializedName

data class OperatorInfoApiRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("userCode")
    val userCode: String?,
    @SerializedName("userShortCode")
    val userShortCode: String?
)
