/*
 * Serializable data class tying an entityId string and an LBConfigEntity value to an
 * LBValidationConfig; Java serialization also needs those nested types to be Serializable.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import java.io.Serializable

data class LBActivityActivation(
    val entityId: String,
    val entity: LBConfigEntity,
    val activationConfig: LBValidationConfig
): Serializable
