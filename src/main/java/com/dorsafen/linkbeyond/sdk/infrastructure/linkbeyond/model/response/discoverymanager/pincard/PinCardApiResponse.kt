/*
 * Holds a pin-card discovery response as Gson deserializes it, with each property filled from the
 * JSON key named in its SerializedName annotation. Renaming a Kotlin property leaves parsing
 * unchanged, but editing a key string does not.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.pincard

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.CardApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.GroupApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

/**
 * The singular JSON keys card and group each carry a list. Both lists are nullable with null
 * defaults, so callers must handle a response without them.
 */
data class PinCardApiResponse (
    @SerializedName("returnApp")
    val returnApp: ReturnApp,
    @SerializedName("errorCode")
    val errorCode: ErrorCode?,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("card")
    val cardList: List<CardApiResponse>? = null,
    @SerializedName("group")
    val groupList: List<GroupApiResponse>? = null
)
