/*
 * Gson model of an offer: its ids, publisher, location and the operators attached to it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

/**
 * locationId and a full location may both arrive; JSON key operator fills offerOperatorList, and
 * absent keys stay null.
 */
data class OfferApiResponse (
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("publisher")
    val publisher: String? = null,
    @SerializedName("locationId")
    val locationId: String? = null,
    @SerializedName("location")
    val location: LocationApiResponse? = null,
    @SerializedName("operator")
    val offerOperatorList: List<OfferOperatorApiResponse>? = null
)
