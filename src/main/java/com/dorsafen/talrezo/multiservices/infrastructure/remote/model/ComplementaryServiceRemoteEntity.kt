/*
 * Describes one complementary service as Gson reads it from JSON, with each key named in
 * @SerializedName filling the matching constructor field.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.google.gson.annotations.SerializedName

/**
 * Status reuses this module's ServiceStatusRemoteEntity, while availableActions holds a single
 * value of the shared core SDK action type.
 */
data class ComplementaryServiceRemoteEntity(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: ServiceStatusRemoteEntity,
    @SerializedName("availableActions")
    val availableActions: ServiceActionType
)
