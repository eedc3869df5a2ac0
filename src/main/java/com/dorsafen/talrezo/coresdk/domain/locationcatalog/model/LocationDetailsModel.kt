/*
 * Groups optional descriptive data for a catalog location, from contact and schedule to highway,
 * speed radar and infrastructure type; every field is nullable, so absent data stays null.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.enums.InfrastructureType
import java.io.Serializable

data class LocationDetailsModel(
    val additionalInfo: List<String>?,
    val capacity: Int?,
    val contact: String?,
    val schedule: String?,
    val highwayId: Long?,
    val speedRadar: SpeedRadarModel?,
    val storeBookingId: String?,
    val entryByObu: Boolean?,
    val image: String?,
    val infrastructureType: InfrastructureType?
): Serializable
