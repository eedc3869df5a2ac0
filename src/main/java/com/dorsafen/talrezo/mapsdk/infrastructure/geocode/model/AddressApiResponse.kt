/*
 * Gson fills each field from the JSON key named in its SerializedName; every field is nullable, so
 * a key missing from the reply leaves that field null. The mappers here read label, street,
 * houseNumber and district.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model

import com.google.gson.annotations.SerializedName

internal data class AddressApiResponse(
    @SerializedName("label") val label: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("countryName") val countryName: String?,
    @SerializedName("stateCode") val stateCode: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("county") val county: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("district") val district: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("houseNumber") val houseNumber: String?
)
