/*
 * Holds the tutorial block Gson reads from a response: an optional list of screens plus skip and
 * close button texts.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class TutorialApiResponse(
    @SerializedName("screen")
    val screenList: List<ScreenApiResponse>? = null,
    @SerializedName("skipButton")
    val skipButton: String,
    @SerializedName("closeButton")
    val closeButton: String
)
