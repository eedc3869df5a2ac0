/*
 * Gson model of one group in a discovery response: button flags, a location, its offers and type
 * strings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

/**
 * Missing keys stay null; JSON key offer fills offersList and type fills typeList.
 */
data class GroupApiResponse (
    @SerializedName("gotoButton")
    val gotoButton: Boolean? = null,
    @SerializedName("initButton")
    val initButton: Boolean? = null,
    @SerializedName("location")
    val location: LocationApiResponse? = null,
    @SerializedName("offer")
    val offersList: List<OfferApiResponse>? = null,
    @SerializedName("type")
    val typeList: List<String>? = null
)
