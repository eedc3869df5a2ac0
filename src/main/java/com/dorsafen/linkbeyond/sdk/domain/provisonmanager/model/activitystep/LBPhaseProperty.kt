package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Phase property to describe configuration for each activities
 */
data class LBPhaseProperty(
    val initPhaseProperty: LBInitPhaseProperty?,
    val payPhaseProperty: LBPayPhaseProperty?,
    val cancelPhaseProperty: LBCancelPhaseProperty?,
    val startPhaseProperty: LBStartPhaseProperty?,
    val activePhaseProperty: LBActivePhaseProperty,
    val terminatedPhaseProperty: LBTerminatedPhaseProperty?,
    val expiredPhaseProperty: LBExpiredPhaseProperty
) : Serializable
