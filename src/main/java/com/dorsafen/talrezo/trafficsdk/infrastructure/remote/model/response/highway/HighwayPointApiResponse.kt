/*
 * Gson model of a named highway point with numeric id, used in EntryPointApiResponse exit lists.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway

import com.google.gson.annotations.SerializedName

data class HighwayPointApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
)
