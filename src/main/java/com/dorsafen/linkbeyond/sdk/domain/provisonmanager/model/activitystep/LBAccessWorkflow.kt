/*
 * Serializable data class pairing two Boolean flags with an LBRecurrence, compared field by field.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBAccessWorkflow(
    val toggle: Boolean,
    val channelCheck: Boolean,
    val recurrence: LBRecurrence
): Serializable
