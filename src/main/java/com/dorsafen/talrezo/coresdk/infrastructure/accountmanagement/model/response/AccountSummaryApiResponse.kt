/*
 * Gson target for the short account record: type, email and name are declared non-null, while
 * phone number and tin may be null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

internal data class AccountSummaryApiResponse(
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("tin")
    val tin: String?
)
