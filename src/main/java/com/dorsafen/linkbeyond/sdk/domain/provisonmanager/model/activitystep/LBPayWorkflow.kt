package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Model class representing the payment phase of the activity step.
 *
 * This class contains the timeout setting for the payment phase.
 *
 */
data class LBPayWorkflow(
    val payTimeout: Long
) : Serializable
