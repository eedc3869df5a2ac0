/*
 * Page window given as skip and limit, both required non-null Longs with no range check here.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

data class PagingApiRequest(
    @SerializedName("skip")
    val skip: Long,
    @SerializedName("limit")
    val limit: Long
)
