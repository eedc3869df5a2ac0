/*
 * Serializable detail record for an off-street park; only id, name, coordinates and type must be
 * given, and every other field may be null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class OffStreetParkDetailedModel(
    val id: Long,
    val name: String,
    val coordinates: CoordinatesModel,
    val type: String,
    val infrastructureType: String?,
    val totalSpaces: Int?,
    val address: String?,
    val schedule: String?,
    val availableSpaces: String?,
    val spacesColor: String?,
    val contacts: List<ContactsModel>?,
    val tariffs: List<TariffsModel>?,
    val services: List<ParkServicesModel>?
) : Serializable
