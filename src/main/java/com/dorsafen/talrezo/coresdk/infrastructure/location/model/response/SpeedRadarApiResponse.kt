/*
 * Speed-radar data nested in location details. All four values arrive as nullable strings, so the
 * speed limit and kilometre point need parsing before any arithmetic.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.model.response

import com.google.gson.annotations.SerializedName

data class SpeedRadarApiResponse(
    @SerializedName("speedLimit")
    val speedLimit: String?,
    @SerializedName("kmPoint")
    val kmPoint: String?,
    @SerializedName("directionFrom")
    val directionFrom: String?,
    @SerializedName("directionTo")
    val directionTo: String?
)
