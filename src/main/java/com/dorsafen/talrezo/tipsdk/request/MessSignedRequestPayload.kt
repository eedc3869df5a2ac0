/*
 * Describes a request as method, path, headers and encoded body; the properties httpMethod and
 * encodedBody are written and read under the JSON keys "method" and "body".
 */
package com.dorsafen.talrezo.tipsdk.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MessSignedRequestPayload(
    @SerializedName("method")
    val httpMethod: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("headers")
    val headers: Map<String, String>,
    @SerializedName("body")
    val encodedBody: String
) : Serializable
