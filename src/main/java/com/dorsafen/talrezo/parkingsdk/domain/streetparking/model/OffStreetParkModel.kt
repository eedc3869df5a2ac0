/*
 * Serializable summary of an off-street park: its identity, position and enum type, all required.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class OffStreetParkModel(
    val id: Long,
    val name: String,
    val coordinates: CoordinatesModel,
    val type: OffStreetParkType
) : Serializable
