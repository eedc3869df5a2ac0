/*
 * Wraps a camera's image string alone, which Gson may leave null.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera

import com.google.gson.annotations.SerializedName

data class CameraImageApiResponse(
    @SerializedName("image")
    val image: String?
)
