package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * init phase properties.
 */
data class LBInitPhaseProperty(
    val startDelayTime: Long
) : Serializable
