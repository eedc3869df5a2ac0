/*
 * Gson model for a prevention banner: a title, an optional body and a call-to-action of the CTA
 * model.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName

data class PreventionRemoteEntity(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String?,
    @SerializedName("cta") val cta: CTAPreventionRemoteEntity
)
