/*
 * Holds one entry of a card-list reply as Gson reads it: a distance, a location name, and optional
 * cards and group.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.listcard

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.CardApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.GroupApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "card" fills cardList; cardList and group default to null when the constructor
 * omits them.
 */
data class CardObjectApiResponse(
    @SerializedName(value = "distance")
    val distance: Double,
    @SerializedName(value = "locationName")
    val locationName: String,
    @SerializedName(value = "card")
    val cardList: List<CardApiResponse>? = null,
    @SerializedName(value = "group")
    val group: GroupApiResponse? = null,
)
