/*
 * Serializable data class carrying a lang string, outside and inside texts, and a nullable list of
 * voice entries.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBButtonPhaseLabel(
    val lang: String,
    val textOutside: String,
    val textInside: String,
    val buttonPhaseLabelVoiceList: List<LBButtonPhaseLabelVoice>?
): Serializable
