/*
 * Gson maps the "available" key to availability and "email" to email; both stay null when the key
 * is missing.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class ReportApiResponse(
    @SerializedName("available") val availability: String? = null,
    @SerializedName("email") val email: String? = null
)
