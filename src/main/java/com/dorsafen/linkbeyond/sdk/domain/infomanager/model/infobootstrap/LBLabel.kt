package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Language label Model
 */
data class LBLabel(
    val version: String?,
    val date: Long?,
    val keyValueList: List<LBKeyValue>?
) : Serializable
