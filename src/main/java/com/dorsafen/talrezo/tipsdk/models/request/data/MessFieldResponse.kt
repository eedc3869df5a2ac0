package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

/**
 * A named field of the card contents; date fields hold the parsed date text.
 */
data class MessFieldResponse(
    val name: String,
    val value: String
) : Serializable
