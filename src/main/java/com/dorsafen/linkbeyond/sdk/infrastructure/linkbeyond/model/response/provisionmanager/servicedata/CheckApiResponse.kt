/*
 * Holds the parsed result of a check: position, motion and same-location flags plus a radius, each
 * read from the JSON key named on its field.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class CheckApiResponse(
    @SerializedName("position")
    val position: Boolean,
    @SerializedName("radius")
    val radius: Double,
    @SerializedName("motion")
    val motion: Boolean,
    @SerializedName("sameLocation")
    val sameLocation: Boolean
)
