/*
 * Gson model of one key/value pair from the info bootstrap reply; both parts are optional.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class KeyValueApiResponse(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
