/*
 * Holds the "usage" and "privacy" values of a terms block as URL strings, each null when the key
 * is missing.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class TermsApiResponse(
    @SerializedName("usage") val usageUrl: String? = null,
    @SerializedName("privacy") val privacyUrl: String? = null
)
