package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Model class representing the pay phase property of the activity step.
 *
 * This class contains a pay phase property with a timeout for the pay phase.
 *
 */
data class LBPayPhaseProperty(
    val payTimeout: Long
) : Serializable
