/*
 * Manages the OAuth2 session: it exposes the stored session and the decoded user info as flows,
 * and runs password login, anonymous login, token refresh and logout against the OAuth2 provider.
 * Each token response is first written into the session store through setSession and then mapped
 * to a UserSessionEntity, so getSession collectors pick up the change from the store. Client ids
 * and the anonymous secret are read from the resources repository on each call. Refresh and logout
 * read the stored refresh token once before chaining the remote call.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorsafen.commons.core.domain.extension.catchUnauthorizedException
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import com.dorsafen.talrezo.authenticationsdk.domain.resources.repository.IResourcesRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.jwt.JwtDataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user.UserInfoMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user.UserSessionMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.oauth2.Oauth2TokenApiResponse
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.oauth2.Oauth2DataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

internal class AuthenticationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val resourcesRepository: IResourcesRepository,
    private val oauth2DataProvider: Oauth2DataProvider,
    private val userSessionMapper: UserSessionMapper,
    private val sessionDataProvider: SessionDataProvider,
    private val jwtDataProvider: JwtDataProvider,
    private val userInfoMapper: UserInfoMapper
) : IAuthenticationRepository {

    /**
     * combine emits again whenever any of the three stored values changes, but only after each of
     * them has emitted at least once.
     */
    override fun getSession(): Flow<UserSessionEntity?> =
        combine(
            sessionDataProvider.token,
            sessionDataProvider.tokenType,
            sessionDataProvider.type
        ) { token, tokenType, sessionType ->
            if (!token.isNullOrBlank() && !tokenType.isNullOrBlank() && sessionType != null) {
                // A session exists only when the token and token type are non-blank and a session
                // type is stored; a blank token such as "  " gives null.
                UserSessionEntity(token, tokenType, sessionType)
            } else {
                null
            }
        }

    /**
     * A null decoded token maps to null, so collectors see a logged-out state rather than an
     * error.
     */
    override fun getUserInfo(): Flow<UserInfoEntity?> =
        jwtDataProvider.jwtDecodedToken
            .map { jwt ->
                jwt?.let(userInfoMapper::mapToUserSession)
            }

    override fun login(username: String, password: String): Flow<UserSessionEntity> {
        return oauth2DataProvider.login(
            username = username,
            password = password,
            clientId = resourcesRepository.getAuthenticationEntity().clientId
        )
            .map {
                // The session is stored before mapping, so when the returned entity is emitted the
                // store already holds the new token.
                setSession(it, SessionType.CLIENT)
                return@map userSessionMapper.mapToUserSession(it, SessionType.CLIENT)
            }
    }

    override fun anonymousLogin(): Flow<UserSessionEntity> {
        return oauth2DataProvider.anonymousLogin(
            clientId = resourcesRepository.getAuthenticationEntity().anonymousClientId,
            clientSecret = resourcesRepository.getAuthenticationEntity().anonymousClientSecret
        )
            .map {
                // Anonymous sessions are stored with type ANONYMOUS, which refreshToken later
                // reads back to keep the same type.
                setSession(it, SessionType.ANONYMOUS)
                return@map userSessionMapper.mapToUserSession(it, SessionType.ANONYMOUS)
            }
    }

    /**
     * take(1) reads the current refresh token once, so later changes to it do not trigger more
     * refreshes. A missing token is sent as an empty string. Each flowOn applies to the operators
     * above it that no earlier flowOn covers, so the request runs on ioDispatcher, the
     * unauthorized handler that sends the "ACTION_TOKEN_EXPIRED" local broadcast runs on
     * mainDispatcher, and the storing map runs on ioDispatcher.
     */
    override fun refreshToken(): Flow<UserSessionEntity> {
        return sessionDataProvider.refreshToken
            .take(1)
            .flatMapConcat { refreshToken ->
                oauth2DataProvider.refreshToken(
                    refreshToken = refreshToken.orEmpty(),
                    clientId = resourcesRepository.getAuthenticationEntity().clientId
                )
                    .flowOn(ioDispatcher)
                    .catchUnauthorizedException { _ ->
                        LocalBroadcastManager
                            .getInstance(context)
                            .sendBroadcast(Intent("ACTION_TOKEN_EXPIRED"))
                    }
                    .flowOn(mainDispatcher)
                    .map {
                        // The stored type is read before setSession overwrites it. A missing type
                        // throws NullPointerException here.
                        val sessionType = sessionDataProvider.type.first()!!
                        setSession(it, sessionType)
                        return@map userSessionMapper.mapToUserSession(it, sessionType)
                    }
                    .flowOn(ioDispatcher)
            }
    }

    /**
     * Without a stored refresh token, no remote logout is made, but the local session is still
     * cleared.
     */
    override fun logout(): Flow<Unit> {
        return sessionDataProvider.refreshToken
            .take(1)
            .flatMapConcat { refreshToken ->
                refreshToken?.let {
                    oauth2DataProvider.logout(
                        refreshToken = it,
                        clientId = resourcesRepository.getAuthenticationEntity().clientId
                    )
                } ?: flowOf(Unit)
            }
            .map {
                sessionDataProvider.clearSession()
            }
    }

    /**
     * Type, token and token type are always overwritten. The refresh token and both expiry values
     * are written only when the response has them, so older stored values stay when a refresh
     * response leaves them out.
     */
    private fun setSession(entity: Oauth2TokenApiResponse, sessionType: SessionType) {
        sessionDataProvider.setType(sessionType.name)
        sessionDataProvider.setToken(entity.accessToken)
        sessionDataProvider.setTokenType(entity.tokenType)
        entity.refreshToken?.let {
            sessionDataProvider.setRefreshToken(it)
        }
        entity.expiresIn?.let {
            sessionDataProvider.setExpiresIn(it)
        }
        entity.refreshExpiresIn?.let {
            sessionDataProvider.setRefreshExpiresIn(it)
        }
    }
}
