/*
 * Gson model of an entry point; JSON key exitPoints fills exitPoint, left null when the key is
 * missing.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway

import com.google.gson.annotations.SerializedName

data class EntryPointApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("exitPoints")
    val exitPoint: List<HighwayPointApiResponse>?,
)
