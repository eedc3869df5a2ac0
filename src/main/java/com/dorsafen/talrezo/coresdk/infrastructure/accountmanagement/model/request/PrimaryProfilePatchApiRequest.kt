/*
 * Gson patch body for the primary profile, where both alias and contractId are nullable.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.google.gson.annotations.SerializedName

data class PrimaryProfilePatchApiRequest(
    @SerializedName("alias")
    val alias: String?,

    @SerializedName("contractId")
    val contractId: Long?,
)
