/*
 * Gson request body for a password reset; the email goes under the JSON key email.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestData(
    @SerializedName("email")
    val email: String
)
