/*
 * Bundles three Boolean flags and a Double radius into one Serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBCheck(
    val position: Boolean,
    val radius: Double,
    val motion: Boolean,
    val sameLocation: Boolean
) : Serializable
