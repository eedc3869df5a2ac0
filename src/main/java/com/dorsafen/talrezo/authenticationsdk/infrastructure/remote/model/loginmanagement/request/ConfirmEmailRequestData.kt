/*
 * Request body for confirm-email; Gson writes the validation token and password under the keys
 * named in SerializedName.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request

import com.google.gson.annotations.SerializedName

data class ConfirmEmailRequestData(
    @SerializedName("emailValidationToken")
    val emailValidationToken: String,
    @SerializedName("password")
    val password: String
)
