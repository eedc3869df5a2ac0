/*
 * Describes one benefit offered with a modality subscription, as decoded by Gson.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only benefitId is declared non-null; the other three may be absent.
 */
data class ModalityComplementaryServiceInfoApiResponse(
    @SerializedName("benefitId")
    val benefitId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
)
