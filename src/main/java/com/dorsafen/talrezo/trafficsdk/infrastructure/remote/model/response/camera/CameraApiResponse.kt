/*
 * Describes one traffic camera decoded by Gson, with its id, the highway it sits on and its
 * coordinates.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera

import com.google.gson.annotations.SerializedName

/**
 * Only name and image are nullable, so a JSON null is expected for those two.
 */
data class CameraApiResponse(
    @SerializedName("cameraId")
    val cameraId: Long,
    @SerializedName("cameraName")
    val cameraName: String?,
    @SerializedName("highwayId")
    val highwayId: String,
    @SerializedName("highwayName")
    val highwayName: String,
    @SerializedName("coordinates")
    val coordinates: CoordinatesApiResponse,
    @SerializedName("image")
    val image: String?
)
