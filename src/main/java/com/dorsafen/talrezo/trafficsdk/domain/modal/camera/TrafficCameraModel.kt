/*
 * Ties one camera to its highway and position; the name and image default to null when not given.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.camera

import java.io.Serializable

data class TrafficCameraModel(
    val cameraId: Long,
    val cameraName: String? = null,
    val highwayId: String,
    val highwayName: String,
    val coordinates: CoordinatesModel,
    val image: String? = null
) : Serializable
