/*
 * Pairs an access-control flag with a close delay; neither field is nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBTerminatedPhaseProperty(
    val accessControl: Boolean,
    val closeDelayTime: Long,
) : Serializable
