/*
 * Serializable label with group, name, voice name and type, all nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBOfferLabel(
    val group: String?,
    val name: String?,
    val voiceName: String?,
    val type: String?
) : Serializable
