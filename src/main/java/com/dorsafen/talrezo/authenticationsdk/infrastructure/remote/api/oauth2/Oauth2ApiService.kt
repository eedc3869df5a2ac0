/*
 * Declares the Retrofit calls to the OAuth 2 server. Each is a form-encoded POST whose path is
 * resolved against the Retrofit base URL.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.oauth2

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.oauth2.Oauth2TokenApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth 2 token endpoint (password, client credentials and refresh grants) and logout. Form fields
 * left null are not sent.
 */
internal interface Oauth2ApiService {

    /**
     * One call serves several grants: grantType picks the flow, and the caller passes only the
     * fields that flow needs, for example username and password for a password grant.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun token(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String? = null,
        @Field("username") username: String? = null,
        @Field("password") password: String? = null
    ): Oauth2TokenApiResponse

    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Oauth2TokenApiResponse

    /**
     * Returns no body; a non-success reply surfaces as an exception from the suspend call.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    )
}
