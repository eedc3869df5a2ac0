/*
 * Pairs an entity id and its LBConfigEntity kind with the usage configuration nested under the
 * "usageConfig" key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import com.google.gson.annotations.SerializedName

/**
 * An entity string Gson cannot match to an LBConfigEntity constant is read as null, whatever the
 * declared type says.
 */
data class UsageApiResponse(
    @SerializedName("entityId")
    val entityId: String,
    @SerializedName("entity")
    val entity: LBConfigEntity,
    @SerializedName("usageConfig")
    val usageConfig: UsageConfigApiResponse
)
