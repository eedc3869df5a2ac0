package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import java.io.Serializable

/**
 * Definition of how a linkbeyond configuration workflow looks like
 *
 * [workflowConfig] - definition of the service workflow configuration of the entity
 *
 */
data class LBWorkflow(

    val entityId: String,
    val entity: LBConfigEntity,
    val workflowConfig: LBWorkflowConfig

) : Serializable
