package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Data Report Model
 */
data class LBReport(
    val availability: String?,
    val email: String?
) : Serializable
