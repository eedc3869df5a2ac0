/*
 * Pairs an allowed flag with a Long timeout as a Serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBDelete(
    val allowed: Boolean,
    val timeout: Long
): Serializable
