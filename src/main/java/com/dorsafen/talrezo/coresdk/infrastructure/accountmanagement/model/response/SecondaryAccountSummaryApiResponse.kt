/*
 * Holds the Gson-mapped summary of one secondary account; only the id and status are declared
 * non-nullable, while alias, email and creation date may be absent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class SecondaryAccountSummaryApiResponse(
    @SerializedName("secondaryAccountId")
    val secondaryAccountId: String,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("creationDate")
    val creationDate: Date?
)
