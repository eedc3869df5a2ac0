/*
 * Gson model of the token reply, which holds only the authorization string.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip

import com.google.gson.annotations.SerializedName

data class TipTokenApiResponse(
    @SerializedName("authorization") val authorization: String
)
