/*
 * Body for update-password; Gson sends the current and new password under the keys currentPassword
 * and newPassword.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequestData(
    @SerializedName("currentPassword")
    val currentPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
