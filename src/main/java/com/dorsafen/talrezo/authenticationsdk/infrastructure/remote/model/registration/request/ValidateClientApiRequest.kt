/*
 * Gson request body that carries the tin to validate, under the JSON key tin.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.request

import com.google.gson.annotations.SerializedName

data class ValidateClientApiRequest(
    @SerializedName("tin")
    val tin: String
)
