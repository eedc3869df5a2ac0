/*
 * Optional per-location extras parsed by Gson, nested inside a location record. Every property is
 * nullable, so any key the response omits stays null and callers must check each one before use.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.model.response

import com.google.gson.annotations.SerializedName

data class LocationDetailsApiResponse(
    @SerializedName("additionalInfo")
    val additionalInfo: List<String>?,
    @SerializedName("capacity")
    val capacity: Int?,
    @SerializedName("contact")
    val contact: String?,
    @SerializedName("schedule")
    val schedule: String?,
    @SerializedName("highwayId")
    val highwayId: Long?,
    @SerializedName("speedRadar")
    val speedRadar: SpeedRadarApiResponse?,
    @SerializedName("storeBookingId")
    val storeBookingId: String?,
    @SerializedName("entryByObu")
    val entryByObu: Boolean?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("infrastructureType")
    val infrastructureType: String?
)
