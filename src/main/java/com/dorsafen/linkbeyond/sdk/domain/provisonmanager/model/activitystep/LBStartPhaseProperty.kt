/*
 * Wraps one nullable start delay value in a serializable data object.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBStartPhaseProperty(
    val startDelayTime: Long?,
) : Serializable
