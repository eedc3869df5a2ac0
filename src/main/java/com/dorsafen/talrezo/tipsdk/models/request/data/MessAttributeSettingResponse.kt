/*
 * Serializable id and string value pair, with no conversion logic.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessAttributeSettingResponse(
    val id: String,
    val value: String
) : Serializable
