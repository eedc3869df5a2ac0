/*
 * Holds the contact block of a merchant response, with each of its four strings read from the JSON
 * key of the same name.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.entitymanager

import com.google.gson.annotations.SerializedName

data class ContactApiResponse(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("assistancePhone")
    val assistancePhone: String,
    @SerializedName("description")
    val description: String,
)
