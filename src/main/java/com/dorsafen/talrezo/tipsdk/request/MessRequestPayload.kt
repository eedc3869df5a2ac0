/*
 * Holds a response body and a numeric status as bound by Gson; isSuccess counts any status from
 * 200 through 299 as success.
 */
package com.dorsafen.talrezo.tipsdk.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MessRequestPayload(
    @SerializedName("body")
    val body: String,
    @SerializedName("status")
    val status: Int
) : Serializable {
    val isSuccess: Boolean
        get() = status in 200..299
}
