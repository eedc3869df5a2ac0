/*
 * Request body for confirm-password, pairing the email validation token with the new password
 * under the Gson keys shown.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request

import com.google.gson.annotations.SerializedName

data class ConfirmPasswordRequestData(
    @SerializedName("emailValidationToken")
    val emailValidationToken: String,
    @SerializedName("newPassword")
    val newPassword: String
)
