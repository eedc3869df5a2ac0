/*
 * Wraps OAuth2 token, refresh and logout requests in cold flows. Each method builds a flow that
 * runs nothing until collected; it then fetches the service from the Dagger Lazy, makes one call
 * and emits one value. Each collection repeats the request. The flow is passed through
 * mapThrowable, with refreshToken using its own mapper and the other three methods sharing
 * networkThrowableMapper.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.oauth2

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.OAuthNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.RefreshTokenNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.oauth2.Oauth2ApiService
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.oauth2.Oauth2TokenApiResponse
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Dagger Lazy defers creating the API service until the first get() inside a collected flow, and
 * returns the same instance after that.
 */
internal class Oauth2DataProvider @Inject constructor(
    private val oauth2ApiService: Lazy<Oauth2ApiService>,
    private val networkThrowableMapper: OAuthNetworkThrowableMapper,
    private val refreshTokenNetworkThrowableMapper: RefreshTokenNetworkThrowableMapper
) {
    /**
     * Standard OAuth2 grant_type values, each passed as grantType by one of the request methods
     * below.
     */
    companion object {
        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    }

    fun login(
        username: String,
        password: String,
        clientId: String
    ): Flow<Oauth2TokenApiResponse> = flow {
        emit(
            oauth2ApiService.get().token(
                username = username,
                password = password,
                clientId = clientId,
                grantType = GRANT_TYPE_PASSWORD
            )
        )
    }.mapThrowable(networkThrowableMapper)

    fun anonymousLogin(
        clientId: String,
        clientSecret: String
    ): Flow<Oauth2TokenApiResponse> = flow {
        emit(
            oauth2ApiService.get().token(
                clientId = clientId,
                clientSecret = clientSecret,
                grantType = GRANT_TYPE_CLIENT_CREDENTIALS
            )
        )
    }.mapThrowable(networkThrowableMapper)

    /**
     * Uses refreshTokenNetworkThrowableMapper rather than networkThrowableMapper, so refresh
     * failures go through a separate mapper.
     */
    fun refreshToken(
        refreshToken: String,
        clientId: String
    ): Flow<Oauth2TokenApiResponse> = flow {
        emit(
            oauth2ApiService.get().refreshToken(
                refreshToken = refreshToken,
                clientId = clientId,
                grantType = GRANT_TYPE_REFRESH_TOKEN
            )
        )
    }.mapThrowable(refreshTokenNetworkThrowableMapper)

    fun logout(
        refreshToken: String,
        clientId: String
    ): Flow<Unit> = flow {
        // Unit is emitted only after this call returns; if it throws, the flow emits nothing.
        oauth2ApiService.get().logout(
            refreshToken = refreshToken,
            clientId = clientId,
        )
        emit(Unit)
    }.mapThrowable(networkThrowableMapper)
}
