package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Expired phase properties
 */
data class LBExpiredPhaseProperty(
    val warning: String?,
    val extensionDelayTime: Long,
    val closeDelayTime: Long,
    val accessControl: Boolean
) : Serializable
