/*
 * Holds one value as raw and formatted text, with an id and integer sequence.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessValueFieldResponse(
    val id: String,
    val value: String,
    val formattedValue: String,
    val sequence: Int,
): Serializable
