/*
 * Gson-mapped postal address nested inside a location. It has four required strings, and country
 * is kept as plain text.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.activeservice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ECAddressApiResponse(
    @SerializedName("street")
    val street: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("country")
    val country: String,
) : Serializable
