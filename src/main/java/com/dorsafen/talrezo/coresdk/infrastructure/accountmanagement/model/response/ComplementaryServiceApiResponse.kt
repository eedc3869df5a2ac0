/*
 * Holds one complementary service as Gson decodes it from JSON, field by field via
 * @SerializedName.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.google.gson.annotations.SerializedName

/**
 * availableActions decodes straight into the ServiceActionType enum, and locked stays null when
 * its key is absent.
 */
data class ComplementaryServiceApiResponse(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("availableActions")
    val availableActions: ServiceActionType,
    @SerializedName("locked")
    val locked: Boolean?,
)
