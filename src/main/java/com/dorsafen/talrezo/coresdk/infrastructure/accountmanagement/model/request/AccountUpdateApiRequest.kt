/*
 * Gson request body for an account update: a phone number plus an optional primary-profile patch,
 * both nullable.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.google.gson.annotations.SerializedName

data class AccountUpdateApiRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @SerializedName("primaryProfile")
    val primaryProfile: PrimaryProfilePatchApiRequest?,
)
