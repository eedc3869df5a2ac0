/*
 * Describes one usage configuration as Gson reads it: identifying strings, optional template and
 * merchant, and a list of buttons parsed into ButtonApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "button" fills buttonList, so renaming the property keeps parsing intact, while
 * changing the annotation string stops the array from being read.
 */
data class UsageConfigApiResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("usageConfigId")
    val usageConfigId: String,
    @SerializedName("schema")
    val schema: String,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("template")
    val template: String? = null,
    @SerializedName("merchant")
    val merchant: String? = null,
    @SerializedName("button")
    val buttonList: List<ButtonApiResponse>,
)
