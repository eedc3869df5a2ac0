/*
 * Turns camera API responses into domain camera models. The nested coordinates go to the injected
 * CoordinatesMapper, and every other field is copied as it arrives.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera

import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraImageModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CameraApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CameraImageApiResponse
import javax.inject.Inject

class TrafficCameraMapper @Inject constructor(
    private val coordinatesMapper: CoordinatesMapper
) {

    /**
     * Ids, names and the image pass through unchanged, so any missing or odd value reaches the
     * domain model as is.
     */
    fun mapToTrafficCameraModel(remoteEntity: CameraApiResponse) = TrafficCameraModel(
        cameraId = remoteEntity.cameraId,
        highwayId = remoteEntity.highwayId,
        highwayName = remoteEntity.highwayName,
        coordinates = coordinatesMapper.mapToCoordinatesModel(remoteEntity.coordinates),
        cameraName = remoteEntity.cameraName,
        image = remoteEntity.image
    )

    /**
     * The image-only response maps to a model that holds just that image value.
     */
    fun mapToTrafficCameraImageModel(remoteEntity: CameraImageApiResponse) = TrafficCameraImageModel(
        image = remoteEntity.image
    )
}
