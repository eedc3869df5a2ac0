/*
 * One contact entry that Gson reads from the JSON keys type and value, both strings.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

data class ContactsApiResponse(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
)
