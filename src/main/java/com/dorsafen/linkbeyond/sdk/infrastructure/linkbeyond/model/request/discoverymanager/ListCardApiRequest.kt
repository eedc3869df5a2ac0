/*
 * Gson request body for listing cards around a required position, with an optional centre and
 * filter that default to null, and a required distanceLimit flag.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.common.FilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property center is written under the JSON key centre.
 */
data class ListCardApiRequest (

    @SerializedName("position")
    val position: GeoJsonApiResponse,

    @SerializedName("centre")
    val center: GeoJsonApiResponse? = null,

    @SerializedName("filter")
    val filter: FilterApiRequest? = null,

    @SerializedName("distanceLimit")
    val distanceLimit: Boolean

)
