/*
 * Serializable pairing of street park info with location coordinates; the info is required, but
 * coordinates may be null, so readers must handle that case.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkInfoModel
import java.io.Serializable

data class ParkingLocationModel(
    val onStreetParkInfo: OnStreetParkInfoModel,
    val coordinates: CoordinatesModel?
): Serializable
