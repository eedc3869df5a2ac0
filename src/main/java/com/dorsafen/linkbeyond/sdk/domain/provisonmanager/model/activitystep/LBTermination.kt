/*
 * Ties an entity, by id and LBConfigEntity kind, to an LBValidationConfig held as its termination
 * config; all three fields are required.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import java.io.Serializable

data class LBTermination(
    val entityId: String,
    val entity: LBConfigEntity,
    val terminationConfig: LBValidationConfig
) : Serializable
