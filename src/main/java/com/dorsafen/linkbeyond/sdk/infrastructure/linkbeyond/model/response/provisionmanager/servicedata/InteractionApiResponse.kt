/*
 * Pairs an entity id and its LBConfigEntity type with an optional interaction config, with Gson
 * mapping the JSON keys of the same names.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import com.google.gson.annotations.SerializedName

data class InteractionApiResponse(
    @SerializedName("entityId")
    val entityId: String,
    @SerializedName("entity")
    val entity: LBConfigEntity,
    @SerializedName("interactionConfig")
    val interactionConfig: InteractionConfigApiResponse? = null
)
