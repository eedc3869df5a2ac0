/*
 * Pairs a traffic camera with its location and service type ids and a favorite flag.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map

import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel

data class MapTrafficCamera(
    val locationId: String,
    val serviceTypeId: Int,
    val camera: TrafficCameraModel,
    val isFavorite: Boolean
)
