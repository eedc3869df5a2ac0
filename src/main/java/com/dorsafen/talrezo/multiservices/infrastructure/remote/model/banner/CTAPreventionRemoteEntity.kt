/*
 * Gson model for a call-to-action; the JSON key desc fills the description property.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName

data class CTAPreventionRemoteEntity(
    @SerializedName("desc") val description: String,
    @SerializedName("url") val url: String
)
