/*
 * Gson maps the JSON keys street, postalCode and city onto this address holder, and any key the
 * response omits stays null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.model.response

import com.google.gson.annotations.SerializedName

data class AddressApiResponse(
    @SerializedName("street")
    val street: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("city")
    val city: String?
)
