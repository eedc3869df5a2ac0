package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

/**
 * User activities request
 */
data class UserActivitiesApiRequest(
    @SerializedName("userAccessRequest")
    val userAccessRequest: UserAccessApiRequest
)
