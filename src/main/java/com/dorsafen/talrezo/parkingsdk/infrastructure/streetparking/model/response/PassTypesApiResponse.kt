/*
 * Gson reads one pass type from JSON: its numeric passTypeId, a display name and its cost as a
 * double.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

data class PassTypesApiResponse(
    @SerializedName("passTypeId") val passTypeId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("cost") val cost: Double
)
