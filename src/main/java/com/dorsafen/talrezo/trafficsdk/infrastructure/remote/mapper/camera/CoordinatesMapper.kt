/*
 * Copies latitude and longitude from a camera coordinates response into the domain coordinates
 * model, field for field, with no conversion or range check.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera

import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.CoordinatesModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CoordinatesApiResponse
import javax.inject.Inject

class CoordinatesMapper @Inject constructor() {
    fun mapToCoordinatesModel(response: CoordinatesApiResponse) = CoordinatesModel(
        latitude = response.latitude,
        longitude = response.longitude
    )
}
