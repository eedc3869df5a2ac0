/*
 * Gson writes the single alias field under the JSON key alias.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.google.gson.annotations.SerializedName

data class PatchUpdateSecondaryProfileApiRequest(
    @SerializedName("alias")
    val alias: String
)
