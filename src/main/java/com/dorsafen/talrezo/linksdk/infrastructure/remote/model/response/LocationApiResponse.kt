/*
 * A named location read from JSON. Only name lacks a default; id and the nested address may be
 * absent and are then null.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationApiResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: AddressApiResponse? = null
) : Serializable
