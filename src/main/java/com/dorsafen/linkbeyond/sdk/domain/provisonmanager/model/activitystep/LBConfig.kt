package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Activity configuration.
 */

data class LBConfig(
    val interaction: LBInteraction,
    val activation: LBActivityActivation,
    val termination: LBTermination,
    val usage: LBUsage,
    val workflow: LBWorkflow
) : Serializable
