/*
 * Gson model of a location returned by the discovery service. It nests address, availability,
 * GeoJSON coordinates and zone objects, and reads shape, type and source as enums. Both groups and
 * offers embed it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBLocationShape
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBLocationSource
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBLocationType
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Id and name each accept two JSON keys: locationId or id, and name or locationName. When writing,
 * Gson uses the first key of each pair. Every field defaults to null, so a missing key leaves
 * null, and an enum string Gson cannot match also reads as null. metadata stays a raw string, and
 * the key coordinates fills coordinate.
 */
data class LocationApiResponse(
    @SerializedName(value = "locationId", alternate = ["id"])
    val id: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName(value = "name", alternate = ["locationName"])
    val name: String? = null,
    @SerializedName("voiceName")
    val voiceName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("address")
    val address: AddressApiResponse? = null,
    @SerializedName("availability")
    val availability: AvailabilityApiResponse? = null,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("coordinates")
    val coordinate: GeoJsonApiResponse? = null,
    @SerializedName("shape")
    val shape: LBLocationShape? = null,
    @SerializedName("type")
    val type: LBLocationType? = null,
    @SerializedName("source")
    val source: LBLocationSource? = null,
    @SerializedName("parentShape")
    val parentShape: LBLocationShape? = null,
    @SerializedName("zone")
    val zone: ZoneApiResponse? = null,
    @SerializedName("member")
    val member: Boolean? = null,
)
