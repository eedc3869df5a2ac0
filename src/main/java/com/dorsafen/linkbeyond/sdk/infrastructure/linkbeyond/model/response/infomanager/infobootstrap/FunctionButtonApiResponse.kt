/*
 * Describes one function button: Gson reads a required name and optional image, type and link
 * values.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBFunctionButtonType
import com.google.gson.annotations.SerializedName

/**
 * The key image fills imageUrl and link fills url, while type is read as an LBFunctionButtonType.
 */
data class FunctionButtonApiResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val imageUrl: String? = null,
    @SerializedName("type")
    val type: LBFunctionButtonType? = null,
    @SerializedName("link")
    val url: String? = null
)
