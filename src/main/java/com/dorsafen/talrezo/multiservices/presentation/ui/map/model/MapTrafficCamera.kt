/*
 * Pairs a traffic camera with its location, service type id and favorite flag; unlike the detail
 * models, it does not implement MapDetailModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.model

import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel

data class MapTrafficCamera(
    val locationId: String,
    val serviceTypeId: Int,
    val camera: TrafficCameraModel,
    val isFavorite: Boolean
)
