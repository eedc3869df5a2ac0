/*
 * Gson fills this address from JSON keys of the same names. Every part defaults to null, so a
 * missing key leaves that part null.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressApiResponse(
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("country") val country: String? = null
) : Serializable
