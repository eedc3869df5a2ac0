/*
 * Wraps a single Long cancellationDelayTime as an immutable Serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBCancelPhaseProperty(
    val cancellationDelayTime: Long
): Serializable
