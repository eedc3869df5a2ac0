/*
 * Pairs one attribute's id and name with a value's id and name.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessProductSettingsResponse(
    val attrId: String,
    val attrName: String,
    val valueId: String,
    val valueName: String
): Serializable
