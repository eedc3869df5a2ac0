package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

/**
 * A product that can be loaded on the card, as listed for a read.
 */
data class MessProductResponse(
    val id: String,
    val name: String,
    val type: String,
    val operator: String
) : Serializable
