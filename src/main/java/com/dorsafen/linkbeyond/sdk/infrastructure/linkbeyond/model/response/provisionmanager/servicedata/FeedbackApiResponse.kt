/*
 * Holds up to five optional feedback question texts, each null when its key is absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use before filling the keys that are present.
 */
data class FeedbackApiResponse(
    @SerializedName("firstQuestion")
    val firstQuestion: String? = null,
    @SerializedName("secondQuestion")
    val secondQuestion: String? = null,
    @SerializedName("thirdQuestion")
    val thirdQuestion: String? = null,
    @SerializedName("fourthQuestion")
    val fourthQuestion: String? = null,
    @SerializedName("fifthQuestion")
    val fifthQuestion: String? = null
)
