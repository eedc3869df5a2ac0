/*
 * Gson request body that sends a list of near-me offers, reusing the NearMeOfferApiResponse
 * response model as input, plus an optional position and filter.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.common.FilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme.NearMeOfferApiResponse
import com.google.gson.annotations.SerializedName

/**
 * offersList is written under the singular key offer, while position and filter default to null.
 */
data class PinCardApiRequest (

    @SerializedName("offer")
    val offersList: List<NearMeOfferApiResponse>,

    @SerializedName("position")
    val position: GeoJsonApiResponse? = null,

    @SerializedName("filter")
    val filter: FilterApiRequest? = null

)
