/*
 * Gson request body with a required labelId and three optional Long dates. Null dates are left out
 * of the JSON under Gson's default settings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

data class InfoBootstrapApiRequest(
    @SerializedName("labelId")
    val labelId: String,
    @SerializedName("lastAppDate")
    val lastAppDate: Long? = null,
    @SerializedName("lastMessageDate")
    val lastMessageDate: Long? = null,
    @SerializedName("lastLabelDate")
    val lastLabelDate: Long? = null
)
