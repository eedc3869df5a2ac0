package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Data Terms Model
 */
data class LBTerms(
    val usageUrl: String?,
    val privacyUrl: String?
) : Serializable
