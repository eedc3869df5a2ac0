/*
 * One location record from the API as Gson parses it: fixed identifiers and a removal flag, plus
 * an optional address, Mapbox GeoJSON Feature and extra details.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.model.response

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Feature

data class LocationApiResponse(
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("serviceResourceId")
    val serviceResourceId: Int,
    @SerializedName("wasRemoved")
    val wasRemoved: Boolean,
    @SerializedName("address")
    val address: AddressApiResponse?,
    @SerializedName("feature")
    val feature: Feature?,
    @SerializedName("details")
    val details: LocationDetailsApiResponse?
)
