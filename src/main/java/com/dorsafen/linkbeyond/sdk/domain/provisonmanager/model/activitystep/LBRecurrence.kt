package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Recurrence processing to describe configuration for each activities
 */
data class LBRecurrence(
    val allowed: Boolean,
    val timeout: Long
) : Serializable
