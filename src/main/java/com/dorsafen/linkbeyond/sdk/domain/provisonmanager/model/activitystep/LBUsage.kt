/*
 * Ties an entity id and its entity kind to one usage configuration in a serializable value object.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import java.io.Serializable

/**
 * Serializing this also writes the nested LBUsageConfig.
 */
data class LBUsage(
    val entityId: String,
    val entity: LBConfigEntity,
    val usageConfig: LBUsageConfig
) : Serializable
