package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Data Bootstrap Model
 */
data class LBInfoBootstrap(
    val version: LBVersion?,
    val infoEndpoint: LBInfoEndpoint?,
    val report: LBReport?,
    val tutorial: LBTutorial?,
    val theme: LBTheme?,
    val functionButtonList: List<LBFunctionButton>?,
    val filter: LBFilter?,
    val typeList: List<LBType>?,
    val terms: LBTerms?,
    val message: LBMessage?,
    val label: LBLabel?,
    val voiceConfig: LBVoiceConfig?
) : Serializable
