package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.oauth2

import com.google.gson.annotations.SerializedName

/**
 * Token endpoint reply. The refresh token and the lifetimes (in seconds) may be absent.
 */
data class Oauth2TokenApiResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Long?
)
