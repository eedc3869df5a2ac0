/*
 * Gson target that pairs profile summaries with service adhesion entries; either list stays null
 * when its JSON key is absent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

internal data class AccountProfilesSummaryApiResponse(
    @SerializedName("profileSummaries")
    val profileSummaries: List<ProfileSummaryApiResponse>?,
    @SerializedName("serviceAdhesion")
    val serviceAdhesion: List<ServiceAdhesionApiResponse>?
)
