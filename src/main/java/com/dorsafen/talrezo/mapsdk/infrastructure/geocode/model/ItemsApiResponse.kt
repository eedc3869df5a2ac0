/*
 * One result item, used alone by lookup and inside the items list; resultType goes through
 * GeocodeTypeMapper, and a null position leaves mapped coordinates null.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model

import com.google.gson.annotations.SerializedName

internal data class ItemsApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("resultType") val resultType: String?,
    @SerializedName("address") val address: AddressApiResponse,
    @SerializedName("distance") val distance: Long?,
    @SerializedName("position") val position: CoordinatesModelApiResponse?
)
