/*
 * Gson target for the error JSON; each field reads the key of its own name, so absent warnings
 * stay null.
 */
package com.dorsafen.talrezo.tipsdk.error

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal data class TipCardErrorPayload(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("warnings")
    val warnings: List<String>? = null,
    @SerializedName("retry")
    val retry: Boolean = false,
) : Serializable
