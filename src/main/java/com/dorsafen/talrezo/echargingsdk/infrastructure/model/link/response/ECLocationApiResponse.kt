/*
 * Gson-mapped charging location made of an id, a display name and a nested street address.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response

import com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.activeservice.ECAddressApiResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson does not run Kotlin constructors here, so a missing JSON key can leave these non-null
 * fields holding null.
 */
data class ECLocationApiResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: ECAddressApiResponse,
) : Serializable
