/*
 * Holds a set of timing values as an immutable data class that Java serialization can write, with
 * generated equality and copy.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBTimeCounterType
import java.io.Serializable

/**
 * Only timeToExpiration and refreshTime may be null; the other timing fields are always present.
 */
data class LBTimeData(
    val timeCounterType: LBTimeCounterType,
    val elapsedTime: Long,
    val timeToExpiration: Long?,
    val showLastMinuteBar: Boolean,
    val refreshTime: Long?,
    val timeToStart: Long
) : Serializable
