/*
 * Holds one label of an offer as read from JSON by Gson; any key missing from the payload leaves
 * its property null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

data class OfferLabelApiResponse(
    @SerializedName("group")
    val group: String?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("voiceName")
    val voiceName: String?=null,
    @SerializedName("type")
    val type: String?=null
)
