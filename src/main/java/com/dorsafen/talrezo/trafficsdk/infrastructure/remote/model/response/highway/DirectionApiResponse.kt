/*
 * Gson model of one direction from the API, holding its label, both end names and its list of
 * entry points.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway

import com.google.gson.annotations.SerializedName

data class DirectionApiResponse(
    @SerializedName("direction")
    val direction: String,
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("entryPoints")
    val entryPoints: List<EntryPointApiResponse>,
)
