package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init

import com.google.gson.annotations.SerializedName

/**
 * Both color values are optional and are read as Long, not Int.
 */
data class ColorApiResponse(
    @SerializedName("main")
    val main: Long? = null,
    @SerializedName("contrast")
    val contrast: Long? = null
)
