/*
 * Body for recover-email; Gson writes nif under the JSON key tin, alongside isForeign.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request

import com.google.gson.annotations.SerializedName

data class RecoverEmailRequestData(
    @SerializedName("tin")
    val nif: String,
    @SerializedName("isForeign")
    val isForeign: Boolean
)
