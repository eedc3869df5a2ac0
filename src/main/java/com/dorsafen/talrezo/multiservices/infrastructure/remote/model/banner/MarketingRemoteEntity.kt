/*
 * Gson model for a marketing banner: an image string plus an optional call-to-action.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName

data class MarketingRemoteEntity(
    @SerializedName("cta") val cta: CTAPreventionRemoteEntity?,
    @SerializedName("image") val image: String
)
