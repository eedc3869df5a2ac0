/*
 * Serializable data class holding four Long settings and an LBDelete, compared field by field.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBActivationWorkflow(
    val cancellationDelay: Long,
    val recurrence: Long,
    val startDelay: Long,
    val waitingDelay: Long,
    val delete: LBDelete
): Serializable
