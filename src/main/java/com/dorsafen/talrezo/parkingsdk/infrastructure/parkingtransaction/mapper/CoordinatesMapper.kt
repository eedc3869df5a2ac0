/*
 * Copies latitude and longitude between the domain CoordinatesModel and the API
 * CoordinatesApiResponse, with one function per direction and no conversion of the values.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.CoordinatesApiResponse
import javax.inject.Inject

internal class CoordinatesMapper @Inject constructor() {

    /**
     * Despite its name, this function goes from the domain model to the API type, and the function
     * below goes back.
     */
    fun mapToCoordinatesModelResponse(coordinates: CoordinatesModel): CoordinatesApiResponse {
        return CoordinatesApiResponse(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        )
    }

    fun mapToCoordinatesModel(coordinates: CoordinatesApiResponse): CoordinatesModel {
        return CoordinatesModel(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        )
    }
}
