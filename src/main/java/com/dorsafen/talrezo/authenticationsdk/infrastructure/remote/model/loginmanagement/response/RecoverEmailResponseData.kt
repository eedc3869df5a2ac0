/*
 * Gson model of an email recovery reply; each field, including whether the account exists, is null
 * when omitted.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.response

import com.google.gson.annotations.SerializedName

data class RecoverEmailResponseData(
    @SerializedName("accountExists")
    val accountExists: Boolean?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("isClient")
    val isClient: Boolean?
)
