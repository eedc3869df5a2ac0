package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * OAuth 2 error reply: JSON "error" fills errorCode and "error_description" fills errorMessage.
 */
@Keep
internal data class OAuthApiError(
    @SerializedName("error")
    val errorCode: String?,
    @SerializedName("error_description")
    val errorMessage: String?
)
