package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Defines workflow configuration of a voice service step
 *
 * */
data class LBVoice(
    val channelCheckList: List<LBLangOption>?,
    val missingChannelList: List<LBLangOption>?,
    val readyCheckList: List<LBLangOption>?,
    val requestChannelList: List<LBLangOption>?,
    val startList: List<LBLangOption>?,
    val terminationList: List<LBLangOption>?
): Serializable
