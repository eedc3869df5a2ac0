/*
 * Gson fills this from a detailed park service JSON object. The id, name, image URL and
 * description are typed non-null. The schedule, descriptives, website URL and the contacts list
 * may be absent, so they are nullable.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

data class ParkServiceDetailedApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("imageURL") val imageURL: String,
    @SerializedName("description") val description: String,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("descriptives") val descriptives: String?,
    @SerializedName("websiteURL") val websiteURL: String?,
    @SerializedName("contacts") val contacts: List<ContactsApiResponse>?
)
