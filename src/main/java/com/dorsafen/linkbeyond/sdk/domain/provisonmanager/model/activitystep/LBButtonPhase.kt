/*
 * Serializable data class for one button phase keyed by LBButtonPhaseStatus; disable and the label
 * list are nullable, so readers must handle null, while background is required.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonPhaseStatus
import java.io.Serializable

data class LBButtonPhase(
    val phaseStatus: LBButtonPhaseStatus,
    val disable: Boolean?,
    val background: Boolean,
    val buttonPhaseLabelList: List<LBButtonPhaseLabel>?
): Serializable
