/*
 * Short form of a park service as Gson reads it: a numeric id, a name and an image URL.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

data class ParkServicesApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("imageURL") val imageURL: String
)
