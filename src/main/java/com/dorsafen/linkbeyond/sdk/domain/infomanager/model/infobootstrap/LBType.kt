/*
 * Serializable value with a required string id and nullable icon, name and voice name.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBType(
    val id: String,
    val icon: String?,
    val name: String?,
    val voiceName: String?
) : Serializable {
}
