/*
 * Gson binding for a JSON object carrying an integer "targetType", read by TipReaderMapper.
 */
package com.dorsafen.talrezo.tipsdk.reader.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal data class TipReaderDataPayload(
    @SerializedName("targetType")
    val targetType: Int
) : Serializable
