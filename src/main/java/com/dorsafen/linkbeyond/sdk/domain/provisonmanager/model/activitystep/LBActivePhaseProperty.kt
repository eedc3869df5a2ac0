/*
 * Serializable data class holding two Long values and two Boolean flags, all read-only and
 * non-null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBActivePhaseProperty(
    val waitingDelayTime: Long,
    val maxTime: Long,
    val terminationDisabled: Boolean,
    val feedbackRequired: Boolean
): Serializable
