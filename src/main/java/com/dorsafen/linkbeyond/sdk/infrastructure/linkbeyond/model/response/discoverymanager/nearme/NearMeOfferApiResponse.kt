/*
 * Describes one offer entry that Gson reads from the "offer" array of a near-me object.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.LocationApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so callers must null-check each value. Location
 * and dynamic nest further response types, while locationId is a separate plain string.
 */
data class NearMeOfferApiResponse(
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("location")
    val location: LocationApiResponse? = null,
    @SerializedName("dynamic")
    val dynamic: DynamicApiResponse? = null,
    @SerializedName("cardId")
    val cardId: String? = null,
    @SerializedName("memberId")
    val memberId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("publisher")
    val publisher: String? = null,
    @SerializedName("locationId")
    val locationId: String? = null
)
