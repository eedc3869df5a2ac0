/*
 * Links an entity id and its LBConfigEntity kind to an optional interaction configuration,
 * serializable as one value.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import java.io.Serializable

data class LBInteraction(
    val entityId: String,
    val entity: LBConfigEntity,
    val interactionConfig: LBInteractionConfig?
) : Serializable
