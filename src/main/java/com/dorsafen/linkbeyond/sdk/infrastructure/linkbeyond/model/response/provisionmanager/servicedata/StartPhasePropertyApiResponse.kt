/*
 * Gson model for a start phase property whose startDelayTime stays null when the key is absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class StartPhasePropertyApiResponse(
    @SerializedName("startDelayTime")
    val startDelayTime: Long? = null
)
