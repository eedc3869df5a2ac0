/*
 * Implements IAuthenticationRepository on top of AuthenticationSdkDataProvider. Session and user
 * data are turned into domain TokenEntity and UserEntity values through the injected mappers,
 * while login state, client token and anonymous login pass through unchanged. Logout also clears
 * cookies through CookiesHandlerProvider before the SDK provider clears its own data.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.model.TokenEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import com.dorsafen.talrezo.multiservices.infrastructure.authenticationsdk.AuthenticationSdkDataProvider
import com.dorsafen.talrezo.multiservices.infrastructure.cookies.CookiesHandlerProvider
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.TokenMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.UserMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AuthenticationRepository @Inject constructor(
    private val authenticationSdkDataProvider: AuthenticationSdkDataProvider,
    private val cookiesHandlerProvider: CookiesHandlerProvider,
    private val userMapper: UserMapper,
    private val tokenMapper: TokenMapper
) : IAuthenticationRepository {
    override fun isLoggedIn(): Flow<Boolean> {
        return authenticationSdkDataProvider.isLoggedIn()
    }

    override fun getClientSession(): Flow<TokenEntity> {
        return authenticationSdkDataProvider.getClientSession()
            .map { tokenMapper.mapToTokenEntity(it) }
    }

    override fun getClientToken(): Flow<String?> {
        return authenticationSdkDataProvider.getClientToken()
    }

    override fun getUserInfo(): Flow<UserEntity> {
        return authenticationSdkDataProvider.getUserInfo()
            .map { userMapper.mapToUserEntity(it) }
    }

    override fun anonymousLogin(): Flow<UserSessionEntity> {
        return authenticationSdkDataProvider.anonymousLogin()
    }

    override fun logout(alarmReceiverClass: Class<*>?): Flow<Unit> {
        // A null alarmReceiverClass skips all clearing and yields a flow that emits Unit once.
        // Otherwise clearAll runs as soon as logout is called, not when the flow is collected, so
        // cookies are cleared even if the returned flow is never collected.
        return alarmReceiverClass?.let {
            cookiesHandlerProvider.clearAll()
            // Pairing with the single-value flowOf(Unit) makes the result emit Unit once for each
            // emission of clearAllData, and nothing if clearAllData completes without emitting.
            combine(
                flowOf(Unit),
                authenticationSdkDataProvider.clearAllData(alarmReceiverClass)
            ) { _, _ ->
            }
        } ?: flowOf(Unit)
    }
}
