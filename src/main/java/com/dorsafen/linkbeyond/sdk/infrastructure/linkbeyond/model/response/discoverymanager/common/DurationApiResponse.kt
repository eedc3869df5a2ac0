/*
 * Holds optional max and min Long bounds that Gson reads from a duration JSON object.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

data class DurationApiResponse(
    @SerializedName("max")
    val max: Long? = null,
    @SerializedName("min")
    val min: Long? = null
)
