/*
 * Gson-mapped option holding a single text value that defaults to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class OptionApiResponse (
    @SerializedName("text")
    val text: String? = null
)
