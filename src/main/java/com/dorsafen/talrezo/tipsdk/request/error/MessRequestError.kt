/*
 * Gson shape of an error response body that MessRequestErrorMapper reads into a MessException;
 * only level is declared nullable.
 */
package com.dorsafen.talrezo.tipsdk.request.error

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class MessRequestError(
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("confirm")
    val confirm: Int,
    @SerializedName("level")
    val level: String?
): Serializable
