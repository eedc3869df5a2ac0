/*
 * Gson model of a highway from the API, carrying only its numeric id and name.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway

import com.google.gson.annotations.SerializedName

data class HighwayApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
)
