/*
 * Gson model of one offline type entry, pairing a code with a typeId, both nullable.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.google.gson.annotations.SerializedName

data class OfflineTypeApiResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("typeId")
    val typeId: String? = null
)
