package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Data Message Model
 */
data class LBMessage(
    val text: String?,
    val timestamp: Long?,
) : Serializable
