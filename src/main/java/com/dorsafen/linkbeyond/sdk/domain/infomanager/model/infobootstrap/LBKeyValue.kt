package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * One label text: the key names the label, the value is its text in the label's language.
 */
data class LBKeyValue(
    val key: String?,
    val value: String?
) : Serializable
