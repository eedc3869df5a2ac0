/*
 * Body for update-email, carrying only the new address under the key newEmail.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequestData(
    @SerializedName("newEmail")
    val newEmail: String
)
