package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for service adhesion api.
 */
internal data class ServiceAdhesionApiResponse(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("modalityAction")
    val modalityAction: String
)
