package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Data Screen Model
 */
data class LBScreen(
    val title: String,
    val text: String,
    val imageUrl: String
) : Serializable
