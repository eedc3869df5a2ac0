/*
 * Serializable data class for a button: an LBButtonType, three Int positions that may each be
 * null, and a non-null list of LBButtonPhase entries.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonType
import java.io.Serializable

data class LBButton(
    val type: LBButtonType,
    val positionActive: Int?,
    val positionInfo: Int?,
    val positionWatch: Int?,
    val buttonPhaseList: List<LBButtonPhase>
): Serializable
