/*
 * Gson model that links an entity id and its LBConfigEntity to the validation config applied at
 * termination.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import com.google.gson.annotations.SerializedName

/**
 * The terminationConfig field reuses the validation config response type, not a type specific to
 * termination.
 */
data class TerminationApiResponse(
    @SerializedName("entityId")
    val entityId: String,
    @SerializedName("entity")
    val entity: LBConfigEntity,
    @SerializedName("terminationConfig")
    val terminationConfig: ValidationConfigApiResponse
)
