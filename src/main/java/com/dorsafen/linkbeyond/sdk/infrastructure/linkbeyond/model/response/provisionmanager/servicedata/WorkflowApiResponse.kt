/*
 * Pairs one configured entity, given by its id and LBConfigEntity type, with the workflow
 * configuration that Gson reads for that entity from the same JSON object.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import com.google.gson.annotations.SerializedName

data class WorkflowApiResponse(
    @SerializedName("entityId") val entityId: String,
    @SerializedName("entity") val entity: LBConfigEntity,
    @SerializedName("workflowConfig") val workflowConfig: WorkflowConfigApiResponse
)
