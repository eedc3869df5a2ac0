/*
 * Gson model of a client validation reply: the contact type and a masked contact value.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.response

import com.google.gson.annotations.SerializedName

data class ValidateClientApiResponse(
    @SerializedName("contactType")
    val contactType: String,
    @SerializedName("contactMasked")
    val contactMasked: String
)
