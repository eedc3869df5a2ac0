/*
 * Gson model of the sign-request reply, which holds a signature and a key reference, both strings.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip

import com.google.gson.annotations.SerializedName

data class SignRequestApiResponse(
    @SerializedName("signature") val signature: String,
    @SerializedName("keyReference") val keyReference: String
)
